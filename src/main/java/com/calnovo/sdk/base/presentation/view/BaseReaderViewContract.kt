package com.calnovo.sdk.base.presentation.view

import com.calnovo.core.domain.exception.CalnovoErrorType

/** What every reader screen offers its presenter. */
interface BaseReaderViewContract {

    fun isTablet(): Boolean

    /** One of Configuration.ORIENTATION_*. */
    fun getScreenOrientation(): Int

    /** The issue can't be downloaded over mobile data now; the reader can't go on. */
    fun showForbiddenDownloadError(executionError: CalnovoErrorType.MobileDataDownloadNotAllowed)

    /** Opens the text tools; a reader without them ignores the call. */
    fun showTextTools() = Unit
}

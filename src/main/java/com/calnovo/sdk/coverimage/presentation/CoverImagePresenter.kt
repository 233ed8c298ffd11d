/*
 * Drives the cover page. loadCover first colours the background from the theme saved in
 * preferences. It then shows the downloaded cover if its file exists, else the remote address.
 * onThemeChanged maps each of the four reader themes to a background colour resource.
 */
package com.calnovo.sdk.coverimage.presentation

import com.calnovo.sdk.R
import com.calnovo.sdk.coverimage.domain.CoverImageInteractor
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import javax.inject.Inject

class CoverImagePresenter @Inject constructor(
    private val interactor: CoverImageInteractor,
    private val view: CoverImageContract.View
) : CoverImageContract.ViewActions {

    override fun loadCover(item: CoverImageViewItem) {
        onThemeChanged(interactor.getReaderThemeFromPreferences())
        view.showCover(interactor.getCoverSource(item.coverImage, item.remoteCoverImage))
    }

    /**
     * The when is used as a value, so it must cover every ReaderTheme; a new theme needs its own
     * colour branch.
     */
    override fun onThemeChanged(newTheme: ReaderTheme) {
        view.setBackground(
            when (newTheme) {
                ReaderTheme.LIGHT -> R.color.reader_light_background
                ReaderTheme.SEPIA -> R.color.reader_sepia_background
                ReaderTheme.GREY -> R.color.reader_grey_background
                ReaderTheme.DARK -> R.color.reader_dark_background
            }
        )
    }
}

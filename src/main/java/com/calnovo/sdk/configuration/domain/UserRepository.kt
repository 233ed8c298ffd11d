package com.calnovo.sdk.configuration.domain

import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in user, the project and newsstand, and the reader settings that the SDK keeps
 * between runs.
 */
interface UserRepository {

    /** The current reader theme; it changes with setReaderTheme. */
    val readerThemeFlow: MutableStateFlow<Int>

    fun setDefaultAutoDeleteMode(value: AutoDeleteMode)

    fun getDefaultAutoDeleteMode(): AutoDeleteMode

    fun setProjectId(value: Int)

    fun setNewsstandId(value: Int)

    fun setUserId(value: Long)

    fun setDefaultReaderMode(mode: Int)

    fun getDefaultReaderMode(): Int

    fun getProjectId(): Int

    fun getNewsstandId(): Int

    fun getUserId(): Long

    fun isUserLogged(): Boolean

    fun setReaderScreenBrightness(brightness: Int)

    fun getReaderScreenBrightness(): Int

    fun setReaderFontSize(fontSize: Float)

    fun getReaderFontSize(): Float

    fun setReaderTheme(mode: Int)

    fun getReaderTheme(): Int
}

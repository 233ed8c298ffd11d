package com.calnovo.sdk.configuration.data

import android.content.SharedPreferences
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.configuration.domain.UserRepository
import com.calnovo.sdk.texttools.presentation.AutoDeleteMode
import com.calnovo.sdk.texttools.presentation.ReadMode
import com.calnovo.sdk.texttools.presentation.ReaderFontSize
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * SharedPreferences repository to share preferences and user information.
 *
 * @property sharedPreferences application SharedPreferences
 */
@Singleton
class UserRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val calnovoConfiguration: CalnovoConfiguration
) : UserRepository {

    /**
     * Created on first access from the stored theme, so it starts with the persisted value and not
     * a fixed default. setReaderTheme keeps it in step afterwards.
     */
    override val readerThemeFlow: MutableStateFlow<Int> by lazy { MutableStateFlow(getReaderTheme()) }

    private fun storeIntValue(key: String, value: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(key, value)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so an immediate read returns the new value.
        editor.apply()
    }

    override fun setDefaultAutoDeleteMode(value: AutoDeleteMode) {
        sharedPreferences.edit()
            .putString(DEFAULT_AUTO_DELETE_MODE, value.name)
            .apply()
    }

    override fun getDefaultAutoDeleteMode(): AutoDeleteMode {
        // The configured mode, or "NEVER" when the configuration has none, is used only when
        // nothing is stored. Either way the result must be an AutoDeleteMode constant name.
        val storedMode = sharedPreferences.getString(DEFAULT_AUTO_DELETE_MODE,
            calnovoConfiguration.defaultAutoDeleteMode?.name ?: "NEVER")
        // first() throws NoSuchElementException when no constant has the stored name, so stored
        // names must stay valid enum names.
        return AutoDeleteMode.values().first { it.name == storedMode }
    }

    /**
     * Set project id
     */
    override fun setProjectId(value: Int) {
        storeIntValue(PROJECT_ID, value)
    }

    /**
     * Set newsstand id
     */
    override fun setNewsstandId(value: Int) {
        storeIntValue(NEWSSTAND_ID, value)
    }

    /**
     * Store user id
     */
    override fun setUserId(value: Long) {
        // Stored with putLong, so it must be read back with getLong. Reading a long key through
        // getInt throws ClassCastException.
        sharedPreferences.edit().putLong(USER_ID, value).apply()
    }

    override fun setDefaultReaderMode(mode: Int) {
        storeIntValue(DEFAULT_READER_MODE, mode)
    }

    override fun getDefaultReaderMode(): Int =
        sharedPreferences.getInt(DEFAULT_READER_MODE,
            (calnovoConfiguration.defaultReaderMode ?: ReadMode.TEXT).value)

    override fun getProjectId(): Int {
        return sharedPreferences.getInt(PROJECT_ID, MISSING_PROJECT_ID)
    }

    override fun getNewsstandId(): Int {
        return sharedPreferences.getInt(NEWSSTAND_ID, MISSING_NEWSSTAND_ID)
    }

    override fun getUserId(): Long {
        return sharedPreferences.getLong(USER_ID, MISSING_OWNER_ID)
    }

    override fun isUserLogged(): Boolean {
        // Any stored id other than -1 counts as logged in, so storing -1 reads as logged out.
        return getUserId() != MISSING_OWNER_ID
    }

    override fun setReaderScreenBrightness(brightness: Int) {
        storeIntValue("calnovo_reader_screen_brightness", brightness)
    }

    override fun getReaderScreenBrightness(): Int {
        // -1 means no brightness has been stored yet.
        return sharedPreferences.getInt("calnovo_reader_screen_brightness", -1)
    }

    override fun setReaderFontSize(fontSize: Float) {
        sharedPreferences.edit().putFloat(PREF_READER_FONT_SIZE, fontSize).apply()
    }

    override fun getReaderFontSize(): Float {
        return sharedPreferences.getFloat(PREF_READER_FONT_SIZE, ReaderFontSize.S6.value)
    }

    /**
     * The value is stored before the flow is set, so collectors that call getReaderTheme read the
     * new theme.
     */
    override fun setReaderTheme(mode: Int) {
        storeIntValue(PREF_READER_MODE, mode)
        readerThemeFlow.value = mode
    }

    override fun getReaderTheme(): Int {
        return sharedPreferences.getInt(PREF_READER_MODE,
            calnovoConfiguration.defaultThemeProvider().defaultTheme.value)
    }

    /**
     * Auth types
     */
    enum class SdkUserAuthType(val value: Int) {
        /**
         * These values are compared with IssuesTable.ownerAuthType when issue information is
         * built.
         */
        NONE(0), GUEST(1), USER(2)
    }

    companion object {

        /**
         * Default value when there is no stored project
         */
        private const val MISSING_PROJECT_ID = -1

        /**
         * Default value when there is no stored newsstand
         */
        private const val MISSING_NEWSSTAND_ID = -1

        /**
         * Default value when there is no stored user
         */
        const val MISSING_OWNER_ID = -1L

        /**
         * Key to store user id in shared preferences
         */
        private const val USER_ID = "sdk_user_id"

        /**
         * Key to store project id in shared preferences
         */
        private const val PROJECT_ID = "sdk_project_id"

        /**
         * Key to store newsstand in shared preferences
         */
        private const val NEWSSTAND_ID = "sdk_newsstand_id"

        /**
         * Key to store the last reader font size value
         */
        private const val PREF_READER_FONT_SIZE = "calnovo_reader_font_size"

        /**
         * Key to store the last reader theme
         */
        private const val PREF_READER_MODE = "calnovo_reader_mode"

        /**
         * Preferences for first time auto delete mode
         */
        private const val DEFAULT_AUTO_DELETE_MODE = "default_auto_delete_mode"

        /**
         * Preferences for first time reader mode
         */
        private const val DEFAULT_READER_MODE = "default_reader_mode"
    }
}

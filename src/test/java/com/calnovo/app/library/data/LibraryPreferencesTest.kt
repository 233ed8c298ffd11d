/*
 * Checks LibraryPreferences: the sort options come from the app's configuration resources,
 * PublishDate is the default, and a saved choice is read back from the "library" shared
 * preferences.
 */
package com.calnovo.app.library.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.configuration.ConfigurationRepositoryImpl
import com.calnovo.app.library.presentation.model.LibrarySortOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryPreferencesTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val sharedPreferences = application.getSharedPreferences("library", Context.MODE_PRIVATE)
    /**
     * Builds a new instance on every call, so the read-back comes from shared preferences and not
     * from a field of one object.
     */
    private fun preferences() = LibraryPreferences(ConfigurationRepositoryImpl(application.resources, null), sharedPreferences)

    @Test
    fun theConfiguredSortingsAreOfferedAndTheChosenOneIsKept() {
        // The options must come in exactly this order: publish date, added date, title.
        assertEquals(
            listOf(LibrarySortOption.PublishDate, LibrarySortOption.AddedDate, LibrarySortOption.Title),
            preferences().getAvailableSortingOptions(),
        )
        // Before anything is saved, the default is PublishDate.
        assertEquals(LibrarySortOption.PublishDate, preferences().getLibrarySortType())

        preferences().saveMyLibrarySortType(LibrarySortOption.Title)

        assertEquals(LibrarySortOption.Title, preferences().getLibrarySortType())
    }
}

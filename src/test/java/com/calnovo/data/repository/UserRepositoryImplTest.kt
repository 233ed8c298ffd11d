/*
 * Checks UserRepositoryImpl against an in-memory AppDatabase: replaceUser leaves only the newest
 * user, and clearUsers leaves none. The repository's second argument is a lambda returning
 * com.calnovo.sdk.fake() with no answers, so any call made through it fails the test.
 */
package com.calnovo.data.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calnovo.data.db.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserInformation

@RunWith(RobolectricTestRunner::class)
class UserRepositoryImplTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(), AppDatabase::class.java
    ).build()
    private val repository = UserRepositoryImpl(database) { com.calnovo.sdk.fake() }

    @After
    fun close() {
        database.close()
    }

    @Test
    fun replacingTheUserKeepsOnlyTheNewOne() = runBlocking {
        repository.replaceUser(UserInformation(1, "first@mail.com"))
        repository.replaceUser(UserInformation(2, "second@mail.com", "Sam"))

        // getUsers is a Flow. first with a predicate waits for an emission holding user 2, so the
        // check does not depend on when the Flow emits.
        assertEquals(UserInformation(2, "second@mail.com", "Sam"), repository.getUsers().first { it?.id == 2L })
        assertEquals(2L, repository.getCurrentUser()?.id)
    }

    @Test
    fun clearingLeavesNoUser() = runBlocking {
        repository.replaceUser(UserInformation(1))

        repository.clearUsers()

        // After clearing, the first emission that is not user 1 is null, so no user is stored.
        assertNull(repository.getUsers().first { it?.id != 1L })
    }
}

/*
 * Keeps one stored user in the Room database and publishes it as a flow and through a synchronous
 * getter. The DAO's observation is collected eagerly on an IO scope into a state that tells "not
 * loaded yet" apart from "loaded, no user". Writes go through the DAO, and each database change
 * flows back into that state. Refreshing a user fetches remote profile fields, then replaces the
 * stored row.
 */
package com.calnovo.data.repository

import androidx.room.withTransaction
import app.network.AuthenticationService
import app.user.UserDao
import app.user.UserEntityMapper
import com.calnovo.data.db.AppDatabase
import user.UserInformation
import repository.UserRepository
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking

@Singleton
class UserRepositoryImpl @Inject constructor(
    private val appDatabase: AppDatabase,
    // A provider: the identity service's Retrofit needs the SDK's configuration, set after the graph builds the session on this repository.
    private val authenticationService: Provider<AuthenticationService>,
) : UserRepository {
    private val userDao: UserDao = appDatabase.pageDao()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope that holds userState.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Starts as EmptyUser until the database emits its first value
    private val userState: StateFlow<UserState> = userDao.observeUser()
        .map { entity ->
            UserState.Value(entity?.let(UserEntityMapper::toUserInformation))
        }
        .stateIn(scope, SharingStarted.Eagerly, UserState.EmptyUser)

    /**
     * Drops the initial EmptyUser, so collectors only get values read from the database, null
     * included.
     */
    private val users = userState
        .filterIsInstance<UserState.Value>()
        .map { it.user }

    override fun getUsers(): Flow<UserInformation?> = users

    override fun getCurrentUser(): UserInformation? {
        return when (val state = userState.value) {
            is UserState.Value -> state.user
            // Blocks the calling thread until the database emits its first value.
            UserState.EmptyUser -> runBlocking { users.first() }
        }
    }

    override suspend fun replaceUser(user: UserInformation) {
        // Delete and insert commit together; if the insert fails, the delete is rolled back.
        appDatabase.withTransaction {
            userDao.deleteAllUsers()
            userDao.insertUser(UserEntityMapper.toEntity(user))
        }
    }

    override suspend fun updateUserInformation(user: UserInformation) {
        // The provider is resolved here, at call time, not at construction.
        val fetched = authenticationService.get().userInfo(user.id)
        // Other fields keep the caller's values; only these four come from the remote response.
        replaceUser(user.copy(email = fetched.email, firstName = fetched.firstName, lastName = fetched.lastName, remoteIdentifier = fetched.remoteIdentifier))
    }

    override suspend fun clearUsers() {
        userDao.deleteAllUsers()
    }

    /**
     * Value(null) means loaded with no user; EmptyUser means nothing has been read yet.
     */
    private sealed class UserState {
        data class Value(val user: UserInformation?) : UserState()
        object EmptyUser : UserState()
    }
}

package com.calnovo.sdk.base.data.db

import com.j256.ormlite.misc.TransactionManager
import java.util.concurrent.Callable

/**
 * Holds the database helper whose DAOs the repository works on.
 */
abstract class BaseDatabaseRepositoryImpl(protected val databaseHelper: DatabaseHelper) {

    fun <T> callInTransaction(callable: Callable<T>): T =
        TransactionManager.callInTransaction(databaseHelper.connectionSource, callable)

    protected companion object {
        const val TAG = "DatabaseRepository"
    }
}

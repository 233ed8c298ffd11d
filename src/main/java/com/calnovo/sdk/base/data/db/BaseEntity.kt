package com.calnovo.sdk.base.data.db

/**
 * Base of every OrmLite table class of the SDK's database.
 */
abstract class BaseEntity

package com.calnovo.services.model.response

/** The state of a user's bundle (all-you-can-read) subscription. */
enum class BundleStatus { ACTIVE, INACTIVE }

/*
 * Names two reasons a download may pause: mobile data disabled or no internet.
 */
package com.calnovo.sdk.downloader.presentation;

public enum PausedStatus {
    MOBILE_DATA_NOT_ENABLED, NO_INTERNET_CONNECTION
}

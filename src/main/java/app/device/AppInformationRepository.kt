/*
 * Supplies app and device details, all as strings, which AppFacade copies into AppInformation when
 * it builds device metadata.
 */
package app.device

interface AppInformationRepository {

    val appName: String

    val platform: String

    val deviceInformation: String

    val androidVersion: String

    val deviceModel: String

    val appVersion: String

    val coreVersion: String

    val batteryLevel: String

    val totalSpace: String

    val freeSpace: String

    val networkType: String

    val countryCode: String

    val language: String
}

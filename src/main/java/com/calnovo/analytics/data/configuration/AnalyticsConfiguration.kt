package com.calnovo.analytics.data.configuration

import app.analytics3.DeviceType

/**
 * The values that every analytics event and screen carries, each under its parameter key. A value
 * not configured yet is null, and the tracker drops it.
 */
object AnalyticsConfiguration {

    enum class Params(val key: String) {
        DEVICE_TYPE("DeviceType"),
        CUSTOMER_ID("CustomerId"),
        PRODUCT_ID("ProductId"),
        PUBLICATION_ID("PublicationId"),
        REMOTE_IDENTIFIER("RemoteIdentifier"),
        ISSUE_ID("IssueId"),
        USER_ID("UserId"),
    }

    private val values = HashMap<Params, String?>()

    fun configureDeviceType(deviceType: DeviceType) {
        values[Params.DEVICE_TYPE] = deviceType.label
    }

    fun configureCustomerId(customerId: String) {
        values[Params.CUSTOMER_ID] = customerId
    }

    fun configureProductId(productId: String) {
        values[Params.PRODUCT_ID] = productId
    }

    fun configurePublicationId(publicationId: String) {
        values[Params.PUBLICATION_ID] = publicationId
    }

    fun configureRemoteIdentifier(remoteIdentifier: String) {
        values[Params.REMOTE_IDENTIFIER] = remoteIdentifier
    }

    fun configureIssueId(issueId: String) {
        values[Params.ISSUE_ID] = issueId
    }

    fun getConfiguration(): Map<String, String?> =
        Params.values().associate { it.key to values[it] }
}

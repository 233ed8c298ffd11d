/*
 * Reports order events through the injected analytics tracker: a completed purchase and a failed
 * orders-endpoint call. Both start from one base map of publication id, name and item-type label.
 * The error action merges error fields onto that map before its single trackAction call.
 */
package analytics3

import analytics.AnalyticsTracker
import android.app.Application
import com.calnovo.core.domain.exception.CalnovoErrorType
import javax.inject.Inject

class OrderAnalyticsTracker @Inject constructor(
    private val application: Application,
    private val analytics: AnalyticsTracker
) {

    companion object {
        const val ActionGooglePurchaseComplete = "ActionGooglePurchaseComplete"
        const val ActionErrorOrdersEndpoint = "ErrorOrdersEndpoint"

        /**
         * Parameter keys; every value sent under them is a String.
         */
        const val ParamPublicationId = "PublicationId"
        const val ParamPublicationName = "PublicationName"
        const val ParamItemType = "ItemType"
        const val ParamErrorCode = "ErrorCode"
        const val ParamErrorDescription = "ErrorDescription"
    }

    /**
     * itemType is a string resource id resolved by the Application, so the label text is sent, not
     * the number; id 7 is sent as "7".
     */
    private fun getPublicationBase(id: Int, name: String, itemType: Int): Map<String, String> = mapOf(
        ParamPublicationId to id.toString(),
        ParamPublicationName to name,
        ParamItemType to application.getString(itemType)
    )

    /**
     * Sends only the base map, with no error keys.
     */
    fun trackPaymentPurchaseCompleted(id: Int, publicationName: String, itemType: Int) =
        analytics.trackAction(ActionGooglePurchaseComplete, getPublicationBase(id, publicationName, itemType))

    /**
     * On a key clash the right-hand map wins. Only ApiError adds a code; for any other throwable
     * the description is its message, or empty text when it has none.
     */
    fun trackErrorOrderEndpoint(id: Int, publicationName: String, itemType: Int, error: Throwable) =
        analytics.trackAction(
            ActionErrorOrdersEndpoint,
            getPublicationBase(id, publicationName, itemType) +
                if (error is CalnovoErrorType.ApiError)
                    mapOf(
                        ParamErrorCode to error.errorCode.toString(),
                        ParamErrorDescription to error.errorDescription
                    )
                else
                    mapOf(ParamErrorDescription to error.message.orEmpty())
        )
}

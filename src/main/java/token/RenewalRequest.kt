/*
 * Request body that sends the device's product details under the JSON key "device".
 */
package token

import app.product.model.ProductDetails
import com.google.gson.annotations.SerializedName

data class RenewalRequest(
    @SerializedName("device") val deviceInfo: ProductDetails,
)

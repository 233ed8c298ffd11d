/*
 * Copies four DeviceInfo fields into ProductDetails by position, so their order must match its
 * constructor.
 */
package app.product

import app.product.model.ProductDetails
import device.DeviceInfo

fun DeviceInfo.toProductDetails(): ProductDetails = ProductDetails(
    deviceType, deviceName, fingerprint, clientType
)

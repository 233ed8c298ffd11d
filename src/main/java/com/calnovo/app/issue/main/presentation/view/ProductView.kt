/*
 * Holds a product's display data and makes it Parcelable by hand. writeToParcel writes each field
 * in constructor order, and ProductViewCreator reads them back in that same order. The writer and
 * reader must therefore change together; any mismatch shifts every later value.
 */
package com.calnovo.app.issue.main.presentation.view

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.payments.domain.model.SubscriptionType

data class ProductView(
  var id: Int = 0,
  var code: String? = null,
  var type: SubscriptionType = SubscriptionType.UNKNOWN,
  var rpp: Int = 0,
  var name: String? = null,
  var rppCurrencyCode: String? = null,
  var description: String? = null,
  var publicationId: Int = 0,
  var issueId: Int = 0,
  var status: Int = 0,
  var availabilityDate: String? = null,
  var createdAt: String? = null,
  var modifiedAt: String? = null,
  var termAmount: Int = 0,
  var termUnits: String? = null,
  var credits: Int? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeInt(id)
    writeString(code)
    // The enum is written by its name, and createFromParcel rebuilds it with valueOf, which throws
    // if the string matches no SubscriptionType constant.
    writeString(type.name)
    writeInt(rpp)
    writeString(name)
    writeString(rppCurrencyCode)
    writeString(description)
    writeInt(publicationId)
    writeInt(issueId)
    writeInt(status)
    writeString(availabilityDate)
    writeString(createdAt)
    writeString(modifiedAt)
    writeInt(termAmount)
    writeString(termUnits)
    // Presence flag followed by the value for the nullable credits
    if (credits == null) {
      // For example, credits = 5 writes 1 and then 5, while null writes only the single 0. The
      // reader therefore consumes one or two ints depending on the flag.
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(credits!!)
    }
  }

  class ProductViewCreator : Parcelable.Creator<ProductView> {
    /**
     * Arguments follow writeToParcel's order exactly. For credits, a flag of 0 yields null, and
     * any other flag causes the next int to be read as the value.
     */
    override fun createFromParcel(parcel: Parcel) = ProductView(
      parcel.readInt(),
      parcel.readString(),
      SubscriptionType.valueOf(parcel.readString()!!),
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun newArray(size: Int) = arrayOfNulls<ProductView>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductView> = ProductViewCreator()
  }
}

/*
 * Holds the fields shared by newsstand banners and moves them through an Android Parcel.
 * writeToParcel writes nine values in a fixed order and CREATOR reads them back in that same
 * order. Subclasses write their own prefix first and then call this writer; their creators read
 * the prefix and then call readFields, which reuses CREATOR to fill an already built object. The
 * track condition falls back to Empty when the parcel holds null.
 */
package app.model.newsstand

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.services.model.mapper.NewsstandsApiConverter

/**
 * This class represents a entity for banners
 *
 * @property id of this entity
 * @property targetKey path of the resource the banner points to
 * @property type determine type of banner
 */
open class BaseBanner(
    var id: Long = 0L,
    var targetResource: String? = null,
    var targetKey: String? = null,
    var imageMobile: String? = null,
    var imageTabletPortrait: String? = null,
    var imageTabletLandscape: String? = null,
    var type: String? = null,
    var title: String? = null,
    var trackCondition: NewsstandsApiConverter.ConditionType = NewsstandsApiConverter.ConditionType.Empty
) : Parcelable {
    /**
     * Nothing here writes file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(targetResource)
        parcel.writeString(targetKey)
        parcel.writeString(imageMobile)
        parcel.writeString(imageTabletPortrait)
        parcel.writeString(imageTabletLandscape)
        parcel.writeString(type)
        parcel.writeString(title)
        // Written last; CREATOR reads it with this class's class loader and substitutes Empty for
        // a null result.
        parcel.writeParcelable(trackCondition, flags)
    }

    /** Reads back, into this banner, the fields that [writeToParcel] wrote, as [CREATOR] reads them. */
    internal fun readFields(parcel: Parcel) {
        // Builds a throwaway BaseBanner from the parcel and copies each field, so the read order
        // lives only in CREATOR; the parcel is left positioned after all nine values.
        CREATOR.createFromParcel(parcel).let {
            id = it.id
            targetResource = it.targetResource
            targetKey = it.targetKey
            imageMobile = it.imageMobile
            imageTabletPortrait = it.imageTabletPortrait
            imageTabletLandscape = it.imageTabletLandscape
            type = it.type
            title = it.title
            trackCondition = it.trackCondition
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseBanner> {
            override fun createFromParcel(parcel: Parcel): BaseBanner {
                // Arguments are positional and must follow the write order: id, targetResource,
                // targetKey, the three image paths, type, title, trackCondition; swapping two
                // reads would put strings into the wrong fields.
                return BaseBanner(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<NewsstandsApiConverter.ConditionType>(
                        BaseBanner::class.java.classLoader
                    ) ?: NewsstandsApiConverter.ConditionType.Empty
                )
            }

            override fun newArray(size: Int): Array<BaseBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}

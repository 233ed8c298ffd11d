package basemodel

import android.os.Parcelable

/** A row of the storefront: a titled list of cards, the banners or the categories. */
interface BaseListItem : Parcelable

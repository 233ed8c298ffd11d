package com.calnovo.app.purchases.main.presentation.customview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.Button
import com.dennis.theweek.us.R.styleable as Styleable

/**
 * Button that reads its primary flag from the CalnovoConversionButton attributes.
 * The flag defaults to false if none is given.
 */
class ConversionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  Button(context, attrs) {

  private var isPrimary = false

  init {
    initialize(context, attrs)
  }

  fun initialize(context: Context?, attrs: AttributeSet?) {
    val typedArray: TypedArray? = context?.theme?.obtainStyledAttributes(
      attrs,
      Styleable.CalnovoConversionButton,
      0,
      0
    )

    try {
      isPrimary = typedArray?.getBoolean(0, false) ?: false
    } finally {
      typedArray?.recycle()
    }
  }

}

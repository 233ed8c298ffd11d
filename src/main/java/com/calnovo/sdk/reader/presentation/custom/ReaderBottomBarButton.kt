/*
 * Builds one bottom-bar button: an icon and a title inflated into this layout, with optional XML
 * attributes for the starting icon and title. It keeps the current icon resource and a disabled
 * flag. The colouring methods re-tint that stored icon through tintIcon. setTextColor does nothing
 * while the flag is set, so after setDisableMode the button keeps its colours through theme
 * changes until setHighlightMode, setNewState or setNormalMode clears the flag.
 */
package com.calnovo.sdk.reader.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.utils.tintIcon
import com.calnovo.sdk.databinding.ZsdkBottomBarSectionBinding
import com.calnovo.sdk.texttools.presentation.ReaderTheme

class ReaderBottomBarButton : ConstraintLayout {

    private var _binding: ZsdkBottomBarSectionBinding? = null
    /**
     * Throws if read before initialize runs; every constructor calls initialize, so instances are
     * always bound.
     */
    private val binding get() = _binding!!

    private var isDisabled: Boolean = false

    /**
     * Remembered so later theme and highlight changes can re-tint the same drawable.
     */
    @DrawableRes
    private var iconResource: Int = R.drawable.zsdk_bookmark_selector
    /**
     * Kept in fields because initialize reads them after the super constructor has run.
     */
    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        initialize()
    }

    private fun initialize() {
        _binding = ZsdkBottomBarSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Copied to a local so the null check smart-casts the mutable property.
        val attrs = attrs
        if (attrs != null) {
            val attributeSet = context.obtainStyledAttributes(
                attrs, R.styleable.ReaderBottomBarButton,
                defStyleAttr, 0
            )

            // Falls back to the current icon when the attribute is absent.
            iconResource = attributeSet.getResourceId(R.styleable.ReaderBottomBarButton_bottom_icon, iconResource)
            binding.icon.setImageResource(iconResource)
            // A missing title becomes an empty string rather than null.
            binding.title.text = attributeSet.getString(R.styleable.ReaderBottomBarButton_bottom_title).orEmpty()
            // Recycled once both values are read; the typed array must not be used after this.
            attributeSet.recycle()

        }

    }

    fun setDisableMode() {
        isDisabled = true
    }

    fun setHighlightMode(@DrawableRes iconResource: Int = this.iconResource) {
        isDisabled = false
        this.iconResource = iconResource
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.reader_primary_color))
        // If tintIcon returns null, the previous drawable stays in place.
        context.tintIcon(this.iconResource, R.color.reader_primary_color)?.let {
            binding.icon.setImageDrawable(it)
        }
    }

    /**
     * Stores the new icon without drawing it; it appears on the next updateText or highlight call.
     */
    fun setNewState(@DrawableRes iconResource: Int, newTitle: String) {
        isDisabled = false
        binding.title.text = newTitle
        this.iconResource = iconResource
    }

    /**
     * Sets the raw icon first, and updateText then replaces it with a tinted copy for the theme.
     */
    fun setNormalMode(readTheme: ReaderTheme, @DrawableRes iconResource: Int = this.iconResource) {
        isDisabled = false
        this.iconResource = iconResource
        binding.icon.setImageResource(this.iconResource)
        updateText(readTheme)
    }

    /**
     * A bookmarked button keeps its highlight colours.
     */
    fun updateBookmarksWithTheme(isBookmarked: Boolean, readTheme: ReaderTheme) {
        if (!isBookmarked) {
            updateText(readTheme)
        }
    }

    /**
     * Theme values other than the four listed leave the colours unchanged.
     */
    fun updateText(readTheme: ReaderTheme) {
        when (readTheme) {
            ReaderTheme.LIGHT -> {
                setTextColor(R.color.reader_light_secondary_text)
            }
            ReaderTheme.GREY -> {
                setTextColor(R.color.reader_grey_secondary_text)
            }
            ReaderTheme.SEPIA -> {
                setTextColor(R.color.reader_sepia_secondary_text)
            }
            ReaderTheme.DARK -> {
                setTextColor(R.color.reader_dark_secondary_text)
            }
            else -> {}
        }
    }

    private fun setTextColor(@ColorRes colorResource: Int) {
        if (!isDisabled) {
            binding.title.setTextColor(ContextCompat.getColor(context, colorResource))
            context.tintIcon(this.iconResource, colorResource)?.let {
                binding.icon.setImageDrawable(it)
            }
        }
    }
}

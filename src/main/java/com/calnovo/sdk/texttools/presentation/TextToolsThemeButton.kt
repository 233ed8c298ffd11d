/*
 * Compound view that shows a theme icon and title from XML attributes and colors itself for a
 * reader theme. setHighlightMode and setNormalMode first set the icon's selected state and then
 * apply the title text color and button background for the given theme. Colors come from fixed
 * pairs of text and background resources, one pair per theme.
 */
package com.calnovo.sdk.texttools.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkTextToolsThemeButtonBinding

internal class TextToolsThemeButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val lightThemeBackground = android.R.color.white
    private val sepiaThemeBackground = R.color.reader_sepia_background
    private val greyThemeBackground = R.color.reader_grey_background
    private val darkThemeBackground = R.color.reader_dark_background
    private val lightThemeResourceColor = R.color.reader_light_primary_text
    private val sepiaThemeResourceColor = R.color.reader_sepia_primary_text
    private val greyThemeResourceColor = R.color.reader_grey_primary_text
    private val darkThemeResourceColor = R.color.reader_dark_primary_text
    /**
     * Fallback icon that is kept when the XML does not set the theme_icon attribute.
     */
    private var iconResource = R.drawable.zsdk_bookmark_selector

    /**
     * Assigned only when attributes are present, so reading it on a view built without attrs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var iconTitle: String
    private var _binding: ZsdkTextToolsThemeButtonBinding? = null

    /**
     * init assigns _binding before anything else runs and nothing clears it, so this is non-null
     * for the whole lifetime of the view.
     */
    private val binding get() = _binding!!

    init {
        // Passing this as the parent with attachToRoot true adds the inflated layout as children
        // of this ConstraintLayout.
        _binding = ZsdkTextToolsThemeButtonBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.TextToolsThemeButton, defStyleAttr, 0
            )
            iconResource = typedArray.getResourceId(R.styleable.TextToolsThemeButton_theme_icon, iconResource)
            // A missing title attribute falls back to the placeholder text.
            iconTitle = typedArray.getString(R.styleable.TextToolsThemeButton_theme_title) ?: "Title not found"
            // The typed array must be recycled once its values are read; the views are updated
            // after that from the copied values.
            typedArray.recycle()
            binding.icon.setImageResource(iconResource)
            binding.title.text = iconTitle
        }
    }

    /**
     * An unmatched theme returns early, before either the text color or the background is changed,
     * so the button keeps its previous colors.
     */
    private fun setMode(theme: ReaderTheme) {
        val backgroundResource: Int
        when (theme) {
            ReaderTheme.LIGHT -> {
                binding.title.setTextColor(ContextCompat.getColor(context, lightThemeResourceColor))
                backgroundResource = lightThemeBackground
            }
            ReaderTheme.SEPIA -> {
                binding.title.setTextColor(ContextCompat.getColor(context, sepiaThemeResourceColor))
                backgroundResource = sepiaThemeBackground
            }
            ReaderTheme.GREY -> {
                binding.title.setTextColor(ContextCompat.getColor(context, greyThemeResourceColor))
                backgroundResource = greyThemeBackground
            }
            ReaderTheme.DARK -> {
                binding.title.setTextColor(ContextCompat.getColor(context, darkThemeResourceColor))
                backgroundResource = darkThemeBackground
            }
            else -> {
                return
            }
        }
        binding.textToolsButton.setBackgroundColor(ContextCompat.getColor(context, backgroundResource))
    }

    fun setHighlightMode(readTheme: ReaderTheme) {
        // Marking the icon selected lets a state-list drawable, such as the default selector, show
        // its selected variant.
        binding.icon.isSelected = true
        setMode(readTheme)
    }

    fun setNormalMode(readTheme: ReaderTheme) {
        binding.icon.isSelected = false
        setMode(readTheme)
    }
}

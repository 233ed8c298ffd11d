/*
 * Hosts a bottom-anchored reader settings dialog for theme, font size, screen brightness and
 * text-to-speech. Starting state travels in the arguments bundle built by newInstance and is read
 * back in onCreate; onViewCreated then asks the presenter to load preferences and wires the
 * controls. Theme button taps go to the presenter, which drives the contract methods here; font,
 * brightness and TTS events go to the listener. The listener must be set through
 * setTextToolsDialogListener, or those events are silently dropped. The binding is only valid
 * between onCreateView and onDestroyView.
 */
package com.calnovo.sdk.texttools.presentation

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.util.hide
import app.ui.util.show
import com.google.android.material.slider.Slider
import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.utils.tintIcon
import com.calnovo.sdk.databinding.DialogFragmentTextToolsBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.math.MathUtils.clamp
import javax.inject.Inject

/**
 * Hilt injects the presenter, so it is usable from onCreate onward, and the fragment serves as the
 * presenter's contract view.
 */
@AndroidEntryPoint
class TextToolsDialogFragment : Hilt_TextToolsDialogFragment(), TextToolsContract.View {

    // region Variables

    private var _binding: DialogFragmentTextToolsBinding? = null
    /**
     * Receives the theme button clicks and the initial preferences load; it is supplied by
     * injection, never set here.
     */
    @Inject
    lateinit var presenter: TextToolsContract.ViewActions

    /**
     * Default values hold only until onCreate copies the arguments over them.
     */
    private var currentReadMode: ReadMode = ReadMode.PDF
    private var currentTheme: ReaderTheme = ReaderTheme.LIGHT
    private var currentFontSize: ReaderFontSize = ReaderFontSize.S6
    /**
     * Raw brightness from the arguments; it is range-checked only when pushed into the slider in
     * loadScreenBrightness.
     */
    private var currentBrightness = 125
    /**
     * When true, the font controls and the TTS group are hidden during setup.
     */
    private var onlyPdfMode = false
    private var isTTSEnabled: Boolean = true

    /**
     * Throws if used before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding: DialogFragmentTextToolsBinding get() = _binding!!
    /**
     * Typed as the common interface; mode-specific callbacks are reached by safe casts, so a
     * listener that lacks a subinterface just skips those events.
     */
    private var listener: TextToolsListener.CommonActions? = null

    // Maps a slider index to its font size; unknown indices fall back to the default size
    private fun getFontSizeIndexRelation(index: Int): ReaderFontSize {
        // Slider positions 0 to 10 map to S1 to S11; position 5 has no branch and reaches the
        // default S6, which matches loadFontSize, where S6 is 5F.
        return when (index) {
            0 -> ReaderFontSize.S1
            1 -> ReaderFontSize.S2
            2 -> ReaderFontSize.S3
            3 -> ReaderFontSize.S4
            4 -> ReaderFontSize.S5
            6 -> ReaderFontSize.S7
            7 -> ReaderFontSize.S8
            8 -> ReaderFontSize.S9
            9 -> ReaderFontSize.S10
            10 -> ReaderFontSize.S11
            else -> ReaderFontSize.S6
        }
    }

    // endregion

    // region Private methods

    private fun hideTextOnlyOptions() {
        // Used in PDF-only mode, where font size has no effect, so both size icons and the slider
        // disappear together.
        binding.apply {
            fontSmallIcon.hide()
            fontBigIcon.hide()
            textSizeSlider.hide()
        }
    }

    /**
     * Runs from onResume, when the dialog window exists; before that, the null-safe calls make it
     * a no-op.
     */
    private fun settingDialogAboveBottomBar() {
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val params = dialog?.window?.attributes
        // With bottom gravity, y is a pixel offset up from the bottom edge of the screen.
        params?.y = 110
        params?.windowAnimations = R.style.TextToolsDialog
        // Zero dim keeps the page behind the dialog undarkened while settings change.
        params?.dimAmount = 0F
        dialog?.window?.attributes = params
    }

    private fun setupBrightnessButton() {
        binding.brightnessSlider.apply {
            // Reports every user drag step live; the fromUser check ignores the programmatic value
            // set in loadScreenBrightness, so loading never echoes back as a change.
            addOnChangeListener { _, newValue, fromUser ->
                if (fromUser) {
                    listener?.onBrightnessChanged(newValue.toInt())
                }
            }
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                    // NoOp
                }

                // The value is only reported as saved when the finger lifts, so storage sees one
                // write per gesture rather than one per step.
                override fun onStopTrackingTouch(slider: Slider) {
                    listener?.onBrightnessSaved(slider.value.toInt())
                }
            })
        }
    }

    private fun setupFontSizeSeekBar() {
        // In PDF-only mode no change listener is attached at all, so the hidden slider reports
        // nothing.
        if (onlyPdfMode) {
            hideTextOnlyOptions()
        } else {
            binding.textSizeSlider.apply {
                addOnChangeListener { _, newValue, fromUser ->
                    if (fromUser) {
                        // Example: dragging from 5 to 7 yields S8, and the listener receives (S6,
                        // S8), because currentFontSize is only updated on the next line.
                        val newFontSize = getFontSizeIndexRelation(newValue.toInt())
                        (listener as? TextToolsListener.TextModeActions)?.onFontSizeChanged(currentFontSize, newFontSize)
                        currentFontSize = newFontSize
                    }
                }
            }
        }
    }

    private fun setupTextToSpeechButton() {
        // Either flag hides the whole TTS group, and no click handler is attached.
        if (onlyPdfMode || !isTTSEnabled) {
            binding.groupTts.hide()
        } else {
            binding.groupTts.show()
            binding.vTtsArea.setOnClickListener {
                val listener = listener
                // The mode is read at click time; in PDF mode the tap only reports that the
                // feature is not available, and only if the listener implements PdfModeActions.
                if (currentReadMode == ReadMode.PDF) {
                    (listener as? TextToolsListener.PdfModeActions)?.onTextToolFeatureNotAvailable()
                } else {
                    (listener as? TextToolsListener.TextModeActions)?.onTextToSpeechClicked()
                }
            }
        }
    }

    private fun setupThemeButtons() {
        binding.apply {
            lightMode.setOnClickListener {
                presenter.onLightModeClicked()
            }
            sepiaMode.setOnClickListener {
                presenter.onSepiaModeClicked()
            }
            greyMode.setOnClickListener {
                presenter.onGreyModeClicked()
            }
            darkMode.setOnClickListener {
                presenter.onDarkModeClicked()
            }
        }
    }

    private fun tintIconsAndTTS() {
        // The tint follows currentTheme, so this must run after currentTheme holds the new theme.
        val tintedColorIcons = when (currentTheme) {
            ReaderTheme.LIGHT -> R.color.reader_light_primary_text
            ReaderTheme.SEPIA -> R.color.reader_sepia_primary_text
            ReaderTheme.GREY -> R.color.reader_grey_primary_text
            ReaderTheme.DARK -> R.color.reader_dark_primary_text
        }
        binding.apply {
            // A detached fragment has no context; then no icon or text color changes.
            context?.let { ctx ->
                ctx.tintIcon(R.drawable.ic_font_size, tintedColorIcons)?.let {
                    fontSmallIcon.setImageDrawable(it)
                }
                ctx.tintIcon(R.drawable.ic_font_size, tintedColorIcons)?.let {
                    fontBigIcon.setImageDrawable(it)
                }
                ctx.tintIcon(R.drawable.ic_brightness_outlined, tintedColorIcons)?.let {
                    brightnessSmallIcon.setImageDrawable(it)
                }
                ctx.tintIcon(R.drawable.ic_brightness_outlined, tintedColorIcons)?.let {
                    brightnessBigIcon.setImageDrawable(it)
                }
                ctx.tintIcon(R.drawable.ic_volume_up_outlined, tintedColorIcons)?.let {
                    icTts.setImageDrawable(it)
                }
                // The TTS label takes the same color resource as the icons, so text and icons
                // match per theme.
                tvTts.setTextColor(ContextCompat.getColor(ctx, tintedColorIcons))
            }
        }
    }

    // endregion

    // region Contract methods

    override val getCurrentFontSize: ReaderFontSize
        get() = currentFontSize

    override val getCurrentReadMode: ReadMode
        get() = currentReadMode

    override val getCurrentTheme: ReaderTheme
        get() = currentTheme

    override fun loadFontSize() {
        binding.textSizeSlider.apply {
            // Inverse of getFontSizeIndexRelation; setting the value from code does not pass the
            // fromUser check in the change listener, so no font change is reported.
            value = when (currentFontSize) {
                ReaderFontSize.S1 -> 0F
                ReaderFontSize.S2 -> 1F
                ReaderFontSize.S3 -> 2F
                ReaderFontSize.S4 -> 3F
                ReaderFontSize.S5 -> 4F
                ReaderFontSize.S6 -> 5F
                ReaderFontSize.S7 -> 6F
                ReaderFontSize.S8 -> 7F
                ReaderFontSize.S9 -> 8F
                ReaderFontSize.S10 -> 9F
                ReaderFontSize.S11 -> 10F
            }
        }
    }

    override fun loadPdfAvailablePreferences() {
        // Replaces normal slider handling: every touch is consumed, so the slider cannot be
        // dragged, and each finger lift reports the feature as unavailable.
        binding.textSizeSlider.setOnTouchListener { view, event ->
            if (MotionEvent.ACTION_UP == event.action) {
                (listener as? TextToolsListener.PdfModeActions)?.onTextToolFeatureNotAvailable()
            }
            // Returning true consumes the touch, which is what blocks the slider's own drag
            // handling.
            true
        }
    }

    override fun loadScreenBrightness() {
        binding.brightnessSlider.apply {
            // The slider rejects values outside its range, so the value is clamped. Example: a
            // missing argument gives 0, which becomes valueFrom if the range starts higher.
            value = clamp(currentBrightness.toFloat(), valueFrom, valueTo)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Lets the listener act on the final brightness when the dialog is cancelled.
        listener?.trackChangesScreenBrightness()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        arguments?.let {
            // Each read falls back to the same defaults the fields start with when a key is
            // absent.
            currentReadMode = getReadMode(it.getInt(CURRENT_READ_MODE, ReadMode.PDF.value))
            currentTheme = getReaderTheme(it.getInt(CURRENT_THEME, ReaderTheme.LIGHT.value))
            currentFontSize =
                getReaderFontSize(it.getFloat(CURRENT_FONT_SIZE, ReaderFontSize.S6.value))
            // No default is given, so a missing key yields 0 from the Bundle.
            currentBrightness = it.getInt(CURRENT_SCREEN_BRIGHTNESS)
            onlyPdfMode = it.getBoolean(ONLY_PDF_MODE, false)
            isTTSEnabled = it.getBoolean(TTS_ENABLED, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container; the dialog framework attaches the returned root itself.
        _binding = DialogFragmentTextToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views after they are destroyed; any later
        // binding access throws.
        _binding = null
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // Runs on every dismissal, so brightness changes are reported however the dialog closes.
        listener?.trackChangesScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so the window placement holds after the dialog returns to the
        // foreground.
        settingDialogAboveBottomBar()
    }

    override fun onThemeModeChanged(themeModeToSet: ReaderTheme) {
        // The listener gets the old and the new theme, which is why currentTheme is only replaced
        // afterwards.
        listener?.onThemeModeChanged(currentTheme, themeModeToSet)
        currentTheme = themeModeToSet
        // Called after the field update, so the presenter reads the new theme through
        // getCurrentTheme.
        presenter.loadCurrentTheme()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences load before the setup calls run, and the setup reads onlyPdfMode and
        // isTTSEnabled, which onCreate has already filled in.
        presenter.loadPreferences()
        setupFontSizeSeekBar()
        setupThemeButtons()
        setupBrightnessButton()
        setupTextToSpeechButton()
    }

    fun setTextToolsDialogListener(textToolsListener: TextToolsListener.CommonActions) {
        // Should be set before the user interacts; earlier events are dropped because every call
        // site uses a null-safe call.
        listener = textToolsListener
    }

    // endregion

    // region ReaderTheme

    override fun setupDialogDarkAppearance() {
        // Background, dividers and slider tints need a context; the theme buttons are updated even
        // without one.
        binding.apply {
            context?.let { ctx ->
                textToolsContainer.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_dark_background))
                divider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_dark_divider))

                themeDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_dark_divider))

                textSizeSlider.trackTintList = ColorStateList.valueOf(Color.WHITE)
                textSizeSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_dark))

                brightnessSlider.trackTintList = ColorStateList.valueOf(Color.WHITE)
                brightnessSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_dark))
            }

            // Only the dark button gets highlight mode; all four receive currentTheme.
            lightMode.setNormalMode(currentTheme)
            sepiaMode.setNormalMode(currentTheme)
            greyMode.setNormalMode(currentTheme)
            darkMode.setHighlightMode(currentTheme)
        }

        // Done last, so the icons and TTS text take colors for currentTheme.
        tintIconsAndTTS()
    }

    /**
     * Grey reuses the dark dividers and white active tracks, with a grey inactive track; only the
     * grey button is highlighted.
     */
    override fun setupDialogGreyAppearance() {
        binding.apply {
            context?.let { ctx ->
                textToolsContainer.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_grey_background))
                divider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_dark_divider))

                themeDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_dark_divider))

                textSizeSlider.trackTintList = ColorStateList.valueOf(Color.WHITE)
                textSizeSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_grey))

                brightnessSlider.trackTintList = ColorStateList.valueOf(Color.WHITE)
                brightnessSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_grey))
            }

            lightMode.setNormalMode(currentTheme)
            sepiaMode.setNormalMode(currentTheme)
            greyMode.setHighlightMode(currentTheme)
            darkMode.setNormalMode(currentTheme)
        }

        tintIconsAndTTS()
    }

    /**
     * Light uses a plain white background and black active tracks; only the light button is
     * highlighted.
     */
    override fun setupDialogLightAppearance() {
        binding.apply {
            context?.let { ctx ->
                textToolsContainer.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.white))
                divider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_light_divider))

                themeDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_light_divider))

                textSizeSlider.trackTintList = ColorStateList.valueOf(Color.BLACK)
                textSizeSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_light))

                brightnessSlider.trackTintList = ColorStateList.valueOf(Color.BLACK)
                brightnessSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_light))
            }

            lightMode.setHighlightMode(currentTheme)
            sepiaMode.setNormalMode(currentTheme)
            greyMode.setNormalMode(currentTheme)
            darkMode.setNormalMode(currentTheme)
        }

        tintIconsAndTTS()
    }

    /**
     * Sepia reuses the light dividers and black active tracks, with a sepia inactive track; only
     * the sepia button is highlighted.
     */
    override fun setupDialogSepiaAppearance() {
        binding.apply {
            context?.let { ctx ->
                textToolsContainer.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_sepia_background))
                divider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_light_divider))

                themeDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.reader_light_divider))

                textSizeSlider.trackTintList = ColorStateList.valueOf(Color.BLACK)
                textSizeSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_sepia))

                brightnessSlider.trackTintList = ColorStateList.valueOf(Color.BLACK)
                brightnessSlider.trackInactiveTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.zsdk_slider_inactive_sepia))
            }

            lightMode.setNormalMode(currentTheme)
            sepiaMode.setHighlightMode(currentTheme)
            greyMode.setNormalMode(currentTheme)
            darkMode.setNormalMode(currentTheme)
        }

        tintIconsAndTTS()
    }

    // endregion

    // region Companion objects

    companion object {
        /**
         * A tag built from the class's simple name.
         */
        val TAG: String = TextToolsDialogFragment::class.java.simpleName

        const val CURRENT_READ_MODE = "CURRENT_READ_MODE"
        const val CURRENT_THEME = "CURRENT_THEME"
        const val CURRENT_FONT_SIZE = "CURRENT_FONT_SIZE"
        const val CURRENT_SCREEN_BRIGHTNESS = "CURRENT_SCREEN_BRIGHTNESS"
        const val ONLY_PDF_MODE = "ONLY_PDF_MODE"
        const val TTS_ENABLED = "TTS_ENABLED"

        fun newInstance(
            currentTheme: ReaderTheme,
            currentFontSize: ReaderFontSize? = null,
            currentReadMode: ReadMode,
            currentBrightness: Int,
            onlyPdfMode: Boolean = false,
            isTTSEnabled: Boolean
        ): TextToolsDialogFragment = TextToolsDialogFragment().apply {
            // The fields are copied into arguments, so onCreate can restore them after the
            // fragment is recreated.
            val bundle = Bundle().apply {
                putInt(CURRENT_READ_MODE, currentReadMode.value)
                putInt(CURRENT_THEME, currentTheme.value)
                // A null font size leaves the key out, so onCreate falls back to S6.
                currentFontSize?.let {
                    putFloat(CURRENT_FONT_SIZE, it.value)
                }
                putBoolean(ONLY_PDF_MODE, onlyPdfMode)
                putInt(CURRENT_SCREEN_BRIGHTNESS, currentBrightness)
                putBoolean(TTS_ENABLED, isTTSEnabled)
            }

            // Set before the fragment is attached, when the framework still accepts arguments.
            arguments = bundle
        }
    }

    // endregion
}

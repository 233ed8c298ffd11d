/*
 * Dialog that asks whether to switch to text mode, with colors taken from color resource ids
 * stored in its arguments. Callers set the colors through setCurrentTheme or setThemePalette
 * before the view is created, because onCreateView reads the arguments only once. The positive
 * button notifies the optional listener and then closes the dialog, while the negative button only
 * closes it. The listener lives in a field rather than in the arguments, so it is not restored
 * when the fragment is recreated.
 */
package com.calnovo.sdk.texttools.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkDialogFragmentSwitchToTextModeBinding

internal class SwitchToTextModeDialogFragment : ImmersiveDialogFragment() {

    private var _binding: ZsdkDialogFragmentSwitchToTextModeBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var switchToTextModeActionsListener: SwitchToTextModeActionsListener? = null

    fun setSwitchToTextModeActionsListener(switchToTextModeActionsListener: SwitchToTextModeActionsListener?) {
        this.switchToTextModeActionsListener = switchToTextModeActionsListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkDialogFragmentSwitchToTextModeBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Without arguments the layout keeps its own colors; both keys are expected together, as
        // setThemePalette writes them.
        arguments?.let { bundle ->
            binding.zsdkDialogFragmentSwitchToTextModeTitleTv.setTextColor(
                    (ContextCompat.getColor(
                            rootView.context,
                            bundle.getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE)
                    ))
            )
            rootView.setBackgroundColor(
                    (ContextCompat.getColor(
                            rootView.context,
                            bundle.getInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE)
                    ))
            )
        }

        binding.zsdkDialogFragmentSwitchToTextModePositiveB.setOnClickListener {
            switchToTextModeActionsListener?.onSwitchToTextModeClicked()
            // The listener runs before the dialog is closed through its back-press handling.
            dialog?.onBackPressed()
        }

        binding.zsdkDialogFragmentSwitchToTextModeNegativeB.setOnClickListener { dialog?.onBackPressed() }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any access to binding after this throws until the
        // view is created again.
        _binding = null
    }

    fun setCurrentTheme(readerTheme: ReaderTheme) {
        val titleColor: Int
        val backgroundColor: Int
        // An unmatched theme returns without touching the arguments, which keeps any palette that
        // was set earlier.
        when (readerTheme){
            ReaderTheme.LIGHT -> {
                titleColor = R.color.zsdk_dialog_title_light_theme
                backgroundColor = R.color.zsdk_select_story_dialog_background_light_theme
            }
            ReaderTheme.SEPIA -> {
                titleColor = R.color.zsdk_dialog_title_sepia_theme
                backgroundColor = R.color.zsdk_select_story_dialog_background_sepia_theme
            }
            ReaderTheme.GREY -> {
                titleColor = R.color.zsdk_dialog_title_grey_theme
                backgroundColor = R.color.zsdk_select_story_dialog_background_grey_theme
            }
            ReaderTheme.DARK -> {
                titleColor = R.color.zsdk_dialog_title_dark_theme
                backgroundColor = R.color.zsdk_select_story_dialog_background_dark_theme
            }
            else -> {
                return
            }
        }
        setThemePalette(titleColor, backgroundColor)
    }

    fun setThemePalette(titleColorResource : Int, backgroundColorResource : Int) {
        // Replaces the whole arguments bundle, dropping any other entries; setting arguments after
        // the fragment's state is saved throws IllegalStateException.
        arguments = Bundle().apply {
            putInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE, titleColorResource)
            putInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE, backgroundColorResource)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set on the window, which is why
        // this happens right after the dialog is created.
        dialog.window?.requestFeature(STYLE_NO_TITLE)
        return dialog
    }

    interface SwitchToTextModeActionsListener {
        fun onSwitchToTextModeClicked()
    }

    companion object {
        val TAG = SwitchToTextModeDialogFragment::class.java.simpleName
        const val ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE = "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"
        const val ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE =
                "ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE"

        fun newInstance(): SwitchToTextModeDialogFragment {
            return SwitchToTextModeDialogFragment()
        }
    }
}

/*
 * Builds the story-picker dialog from its argument bundle and colours it by the reader's theme.
 * newInstance stores the stories, the layout and the title in the arguments. setCurrentTheme
 * writes two colour resource ids into the same bundle, so it has to run after newInstance and
 * before onCreate and onCreateView read them back. If it is never called, both colours fall back
 * to the light theme.
 */
package com.calnovo.sdk.story.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.texttools.presentation.ReaderTheme

/**
 * The stories on the PDF page being read, to pick the one to read as text. The title says whether
 * they are on the page or only near it; the colours follow the reader's theme.
 */
internal class StoriesAvailableOnPageDialogFragment : BaseStoriesAvailableOnPageDialogFragment() {

    companion object {
        private const val ARG_TITLE = "arg_title"
        /**
         * Both colour keys hold color resource ids, not colour values. They are turned into
         * colours with ContextCompat.getColor where they are used.
         */
        private const val ARG_TITLE_COLOR = "ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE"
        private const val ARG_BACKGROUND_COLOR = "ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE"
        val TAG: String = StoriesAvailableOnPageDialogFragment::class.java.simpleName

        /**
         * createBaseBundle builds the bundle with the stories and the layout, and the title is
         * added to that same bundle.
         */
        fun newInstance(
            stories: List<StoriesAvailableOnPageViewItem>,
            @LayoutRes layout: Int,
            title: String
        ) = StoriesAvailableOnPageDialogFragment().apply {
            arguments = createBaseBundle(stories, layout).apply { putString(ARG_TITLE, title) }
        }
    }

    /**
     * These are read from the arguments on every access, not cached, so the next read sees a theme
     * set later through setCurrentTheme.
     */
    private val titleColor get() = requireArguments().getInt(ARG_TITLE_COLOR, R.color.zsdk_dialog_title_light_theme)
    private val backgroundColor
        get() = requireArguments().getInt(ARG_BACKGROUND_COLOR, R.color.zsdk_select_story_dialog_background_light_theme)

    /**
     * The layout resource is read from the arguments, so each caller of newInstance chooses its
     * own.
     */
    override fun getLayout(): Int = requireArguments().getInt(ARG_LAYOUT)

    /**
     * The adapter is built once here, with the colours as they stand at this moment. A theme set
     * afterwards reaches the root and title at the next view creation, but not this adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows take the dialog's colours.
        adapter = StoriesAvailableOnPageAdapter(
            requireContext(), mDataset, titleColor, backgroundColor, onClickStoryItemListener
        )
    }

    /**
     * Styles the view that the base class inflated, and paints nothing if that view is null. A
     * layout without tv_title gets only the background colour.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.also { root ->
            root.setBackgroundColor(ContextCompat.getColor(root.context, backgroundColor))
            root.findViewById<TextView>(R.id.tv_title)?.apply {
                // getString yields null when no title was stored, which leaves the TextView empty.
                text = requireArguments().getString(ARG_TITLE)
                setTextColor(ContextCompat.getColor(root.context, titleColor))
            }
        }

    /** Call before the dialog is shown. */
    fun setCurrentTheme(readerTheme: ReaderTheme) {
        // Each of the four themes maps to one pair; for example DARK gives the dark title colour
        // and the dark dialog background.
        val (title, background) = when (readerTheme) {
            ReaderTheme.LIGHT -> R.color.zsdk_dialog_title_light_theme to R.color.zsdk_select_story_dialog_background_light_theme
            ReaderTheme.SEPIA -> R.color.zsdk_dialog_title_sepia_theme to R.color.zsdk_select_story_dialog_background_sepia_theme
            ReaderTheme.GREY -> R.color.zsdk_dialog_title_grey_theme to R.color.zsdk_select_story_dialog_background_grey_theme
            ReaderTheme.DARK -> R.color.zsdk_dialog_title_dark_theme to R.color.zsdk_select_story_dialog_background_dark_theme
        }
        // requireArguments throws IllegalStateException on an instance built without arguments.
        // Because the ids live in the arguments, they are kept when the fragment is recreated.
        requireArguments().putInt(ARG_TITLE_COLOR, title)
        requireArguments().putInt(ARG_BACKGROUND_COLOR, background)
    }
}

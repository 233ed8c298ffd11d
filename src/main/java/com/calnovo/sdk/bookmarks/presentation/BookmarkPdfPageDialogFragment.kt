/*
 * Shows up to two PDF page thumbnails in a dialog and lets the user toggle the bookmark state of
 * each page. newInstance stores the items and a layout-direction flag in the arguments, and
 * setCurrentTheme writes color resource ids into the same bundle, which onCreateView reads, so the
 * theme has to be set before the view is created. A tap on a thumbnail flips that item's
 * isBookmark flag, mirrors it into the container's selected state and passes the page to the
 * listener. The window is sized in onResume, and the dialog dismisses itself on pause.
 */
package com.calnovo.sdk.bookmarks.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.ui.util.loadImageWithDefaults
import androidx.core.net.toUri
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.ZsdkBookmarksPdfPageDialogBinding
import com.calnovo.sdk.reader.presentation.PdfToBookmarkViewItem
import com.calnovo.sdk.reader.presentation.custom.OnClickPdfToBookmarkItemListener
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookmarkPdfPageDialogFragment : DialogFragment() {

    companion object {
        val TAG: String = BookmarkPdfPageDialogFragment::class.java.simpleName

        internal const val ARG_PDF_TO_BOOKMARK = "arg_pdf_to_bookm"
        internal const val ARG_REVERSE_LAYOUT = "arg_reverse_layout"

        fun newInstance(
            pdfToBookmarkViewItems: List<PdfToBookmarkViewItem>,
            reverseLayout: Boolean
        ): BookmarkPdfPageDialogFragment {
            val fragment = BookmarkPdfPageDialogFragment()
            fragment.arguments = Bundle().apply {
                // The items are copied into an ArrayList because the Bundle API takes that type.
                putParcelableArrayList(ARG_PDF_TO_BOOKMARK, ArrayList(pdfToBookmarkViewItems))
                // The flag is stored as 1 or 0, and onCreateView treats only 1 as reversed.
                putInt(ARG_REVERSE_LAYOUT, if (reverseLayout) 1 else 0)
            }
            return fragment
        }
    }

    /**
     * The listener is not stored in the arguments or in saved state, so a recreated instance has
     * none until the setter is called again.
     */
    private var onClickPdfToBookmarkItemListener: OnClickPdfToBookmarkItemListener? = null

    private var _binding: ZsdkBookmarksPdfPageDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Recomputed on each access; the dimension is truncated to whole pixels, e.g. 8.6 becomes 8.
     */
    private val cornerRadius: Int
        get() {
            val cornerRadius = resources.getDimension(R.dimen.zsdk_bookmark_pdf_page_corner_radius)
            return cornerRadius.toInt()
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature has to run before the dialog's content is set, which is why it is
            // called here on the newly created dialog.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ZsdkBookmarksPdfPageDialogBinding.inflate(inflater, container, false)

        binding.root.apply {
            // The color resource ids come from the keys written by setThemePalette.
            setBackgroundColor(ContextCompat.getColor(context, arguments?.getInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE")!!))
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, arguments?.getInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE")!!))
            binding.tvSubTitle.setTextColor(ContextCompat.getColor(context, arguments?.getInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE")!!))
        }

        // Slot 0 is the left thumbnail and slot 1 the right one; the item at list index i goes to
        // slot i.
        val containers = arrayOf(binding.ivThumbnailLeftContainer, binding.ivThumbnailRightContainer)
        val thumbnailViews = arrayOf(binding.ivThumbnailLeft, binding.ivThumbnailRight)
        val pdfPageToBookmarkViewItemList = arguments?.getParcelableArrayList<PdfToBookmarkViewItem>(ARG_PDF_TO_BOOKMARK)!!
        // With the reverse flag, each container is laid out right to left.
        val layoutDirection = if (arguments?.getInt(ARG_REVERSE_LAYOUT) == 1) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        pdfPageToBookmarkViewItemList.forEachIndexed { index, pdfToBookmarkViewItem ->
            containers[index].layoutDirection = layoutDirection
            setThumbnailClickListener(containers[index], thumbnailViews[index], pdfToBookmarkViewItem)
            loadThumbnail(containers[index], thumbnailViews[index], pdfToBookmarkViewItem)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The dialog does not outlive the screen, because it is dismissed whenever the fragment
        // pauses.
        dismiss()
    }

    override fun onResume() {
        // Width comes from a fixed dimension and height wraps the content; the attributes are
        // written back before super.onResume.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        params?.width = resources.getDimension(R.dimen.zsdk_pdf_bookmarks_pages_dialog_width).toInt()
        params?.height = WRAP_CONTENT

        dialog?.window?.attributes = params

        super.onResume()
    }

    private fun loadThumbnail(layout: FrameLayout, view: ImageView, pdfPageToBookmarkViewItem: PdfToBookmarkViewItem) {
        // The selected state is set before the image loads, so the bookmark highlight shows at
        // once.
        updateThumbnailState(layout, pdfPageToBookmarkViewItem)
        // A local thumbnail file is used when it exists; otherwise the remote URL is loaded. Both
        // get the same rounded-corner transformation.
        if (pdfPageToBookmarkViewItem.localThumbnail.exists()) {
            view.loadImageWithDefaults(
                pdfPageToBookmarkViewItem.localThumbnail.toUri(),
                RoundedCorners(cornerRadius)
            )
        } else {
            view.loadImageWithDefaults(
                pdfPageToBookmarkViewItem.thumbnailUrl.toUri(),
                RoundedCorners(cornerRadius)
            )
        }
    }

    private fun setThumbnailClickListener(
        layout: FrameLayout,
        view: ImageView,
        pdfPageToBookmarkViewItem: PdfToBookmarkViewItem
    ) {
        view.setOnClickListener {
            // This mutates the item in place, so a second tap restores the previous state.
            pdfPageToBookmarkViewItem.isBookmark = !pdfPageToBookmarkViewItem.isBookmark
            updateThumbnailState(layout, pdfPageToBookmarkViewItem)
            // The listener receives only the page, not the new bookmark state.
            onClickPdfToBookmarkItemListener?.onPdfBookmarkFromDialogClicked(pdfPageToBookmarkViewItem.page)
        }
    }

    private fun updateThumbnailState(
        layout: FrameLayout,
        pdfToBookmarkViewItem: PdfToBookmarkViewItem
    ) {
        layout.isSelected = pdfToBookmarkViewItem.isBookmark
    }

    fun setOnClickPdfToBookmarkItemListener(onClickPdfToBookmarkItemListener: OnClickPdfToBookmarkItemListener?) {
        this.onClickPdfToBookmarkItemListener = onClickPdfToBookmarkItemListener
    }

    fun setCurrentTheme(readerTheme: ReaderTheme) {
        // Each of the four reader themes maps to its own pair of title and background colors.
        when (readerTheme) {
            ReaderTheme.LIGHT -> setThemePalette(
                titleColor = R.color.zsdk_dialog_title_light_theme,
                backgroundColor = R.color.zsdk_bookmarks_page_dialog_background_light_theme
            )
            ReaderTheme.SEPIA -> setThemePalette(
                titleColor = R.color.zsdk_dialog_title_sepia_theme,
                backgroundColor = R.color.zsdk_bookmarks_page_dialog_background_sepia_theme
            )
            ReaderTheme.GREY -> setThemePalette(
                titleColor = R.color.zsdk_dialog_title_grey_theme,
                backgroundColor = R.color.zsdk_bookmarks_page_dialog_background_grey_theme
            )
            ReaderTheme.DARK -> setThemePalette(
                titleColor = R.color.zsdk_dialog_title_dark_theme,
                backgroundColor = R.color.zsdk_bookmarks_page_dialog_background_dark_theme
            )
        }
    }

    fun setThemePalette(@ColorRes titleColor: Int, @ColorRes backgroundColor: Int) {
        // Call this after newInstance has set the arguments; the colors are added to that bundle
        // next to the items.
        val args = arguments
        args?.putInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE", titleColor)
        args?.putInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE", backgroundColor)
        arguments = args
    }
}

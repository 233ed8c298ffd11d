/*
 * A bottom-sheet dialog that shows a themed wiki definition for a word. newInstance stores the
 * word and the reader theme in the arguments, onCreate reads them back, and onViewCreated applies
 * the theme colours and wires the buttons. The host then calls onDefinitionSuccess or
 * onDefinitionError once a lookup finishes; both touch the binding, so they must come after the
 * view exists. On success the definition HTML is trimmed to a character budget, wrapped in a body
 * styled for the theme and loaded into the web view. Dismissal is reported to the listener.
 */
package com.calnovo.sdk.reader.presentation.custom

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnovo.sdk.R
import com.calnovo.sdk.databinding.BottomSheetDefinitionBinding
import com.calnovo.sdk.texttools.presentation.ReaderTheme
import com.calnovo.sdk.texttools.presentation.getReaderTheme
import com.calnovo.sdk.wiki.domain.WikiDefinition
import com.calnovo.sdk.wiki.domain.WikiInteractor

import app.ui.util.DimensionUtils
import app.ui.util.hide
import app.ui.util.show

import org.jsoup.Jsoup
import org.jsoup.nodes.Element

class DefinitionBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetDefinitionBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private lateinit var title: String
    /**
     * Set only by onDefinitionSuccess; the wiki button handler reads it, so a click before a
     * successful result throws.
     */
    private lateinit var definition: WikiDefinition
    private lateinit var viewMode: ReaderTheme
    /**
     * Filled by setStyle and used as the inline CSS of the generated HTML body, so setStyle must
     * run before onDefinitionSuccess.
     */
    private lateinit var currentStyle: String
    var listener: OnDefinitionBottomSheetListener? = null

    companion object {
        const val MAX_DISAMBIGUATION_LENGTH = 400
        const val MAX_REGULAR_LENGTH = 200
        const val LIGHT_MODE_STYLE = ""
        const val SEPIA_MODE_STYLE = "background-color:#f7f1e5;color:#4c331f;"
        const val GREY_MODE_STYLE = "background-color:#3b3b3b;color:#F7F7F7;"
        const val DARK_MODE_STYLE = "background-color:#3b3b3b;color:#ffffff;"
        const val PARAM_VIEWMODE = "viewMode"
        const val PARAM_TITLE = "title"
        fun newInstance(title: String, viewMode: ReaderTheme) = DefinitionBottomSheet().apply {
            arguments = Bundle().apply {
                // The theme travels as its enum ordinal and is turned back by getReaderTheme, so
                // both sides depend on the same enum order.
                putInt(PARAM_VIEWMODE, viewMode.ordinal)
                putString(PARAM_TITLE, title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, title and viewMode stay uninitialised and setStyle throws, so
        // instances should come from newInstance.
        arguments?.let {
            title = it.getString(PARAM_TITLE)!!
            viewMode = getReaderTheme(it.getInt(PARAM_VIEWMODE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetDefinitionBinding.inflate(inflater, container, false)
        val view = binding.root
        // Deferred until the view is attached to the sheet container, whose CoordinatorLayout
        // params carry the BottomSheetBehavior. It sets a 300dp peek height and clears the
        // container colour so only the themed wrapper background shows.
        view.post {
            val parent = view.parent as ViewGroup
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as BottomSheetBehavior<*>
            behavior.peekHeight = DimensionUtils.dpToPx(300, requireContext())
            parent.setBackgroundColor(Color.TRANSPARENT)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle()
        setListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    private fun setListeners() {
        binding.run {
            closeBtn.setOnClickListener { dismiss() }
            goToWikiBtn.setOnClickListener {
                // Hands the definition URL to any app that can view it.
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(definition.url)
                    startActivity(this)
                }
                dismiss()
            }
        }
    }

    private fun setStyle() {
        val backgroundId: Int
        val colorId: Int
        // Each of the four branches assigns all three values, which lets the vals above stay
        // uninitialised until here.
        when (viewMode) {
            ReaderTheme.LIGHT -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_light_bg
                currentStyle = LIGHT_MODE_STYLE
                colorId = R.color.zsdk_dialog_title_light_theme
            }

            ReaderTheme.SEPIA -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_sepia_bg
                currentStyle = SEPIA_MODE_STYLE
                colorId = R.color.zsdk_dialog_title_sepia_theme
            }

            ReaderTheme.GREY -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_grey_bg
                currentStyle = GREY_MODE_STYLE
                colorId = R.color.zsdk_dialog_title_grey_theme
            }

            ReaderTheme.DARK -> {
                backgroundId = R.drawable.zsdk_bottom_sheet_dark_bg
                currentStyle = DARK_MODE_STYLE
                colorId = R.color.zsdk_dialog_title_dark_theme
            }
        }
        val color = ContextCompat.getColor(context!!, colorId)
        binding.run {
            definitionWrapper.setBackgroundResource(backgroundId)
            wordTv.setTextColor(color)
            goToWikiTv.setTextColor(color)
            goToWikiIv.setColorFilter(color)
            titleLine.setBackgroundColor(color)
            wordTv.text = title
        }
    }

    /**
     * Both state switches hide the loading indicator; they differ in whether the error text or the
     * definition and wiki button are shown.
     */
    private fun showError() {
        binding.run {
            errorTv.show()
            goToWikiBtn.hide()
            definitionTv.hide()
            loadingPb.hide()
        }
    }

    private fun showResults() {
        binding.run {
            definitionTv.show()
            goToWikiBtn.show()
            loadingPb.hide()
            errorTv.hide()
        }
    }

    fun onDefinitionError(message: String) {
        binding.errorTv.text = message
        showError()
    }

    fun onDefinitionSuccess(newDefinition: WikiDefinition) {
        showResults()
        definition = newDefinition
        // The budget counts visible text only. Example with a 200 limit and paragraphs of 120, 150
        // and 80 chars: 120 is kept, 150 is kept and brings the total to 270, which sets the flag,
        // and 80 is skipped. The element that crosses the limit is still shown.
        val maxChars =
            if (definition.isDisambiguation) MAX_DISAMBIGUATION_LENGTH else MAX_REGULAR_LENGTH
        val elementsToDisplay = ArrayList<Pair<String, String>>()
        val temp = ArrayList<Pair<String, Element>>()
        var processedChars = 0
        var maxCharsReached = false
        val doc = Jsoup.parse(definition.definition!!)
        val body = doc.select("p, h2, h3, h4, ul, ol")
        // Take non-blank elements until the character budget is exceeded
        body.forEach {
            // Elements whose inner HTML is only whitespace are skipped and add nothing to the
            // count. An element holding only markup still passes even with zero text length.
            val isAdded = it.html().replace("\\s".toRegex(), "").isNotEmpty()
            if (!maxCharsReached && isAdded) {
                temp.add(it.tagName() to it)
                processedChars += it.text().length
                if (processedChars > maxChars)
                    maxCharsReached = true
            }
        }
        temp.forEach { (tag, element) ->
            val pair: Pair<String, String> = tag to element.html()
            elementsToDisplay.add(pair)
        }
        // Each kept element is rebuilt as its bare tag around its inner HTML, so attributes on the
        // outer tag are dropped.
        val styledHtml =
            "<body style=\"$currentStyle\">${elementsToDisplay.map { "<${it.first}>${it.second}</${it.first}>" }.joinToString("")}</body>"
        // The returned title replaces the one passed in through the arguments.
        title = definition.title
        binding.run {
            wordTv.text = title
            definitionTv.loadDataWithBaseURL(
                null,
                styledHtml,
                "text/html",
                "utf-8",
                null
            )
        }
        // With no source the icon keeps whatever the layout set.
        definition.source?.let {
            val id = when (it) {
                WikiInteractor.SourceType.WIKTIONARY -> R.drawable.wiktionary
                WikiInteractor.SourceType.WIKIPEDIA -> R.drawable.wikipedia
            }
            binding.goToWikiIv.setImageResource(id)
        }
    }

    /**
     * Notified from onDismiss, whether closed by a button or by the user.
     */
    interface OnDefinitionBottomSheetListener {
        fun onDismiss()
    }
}

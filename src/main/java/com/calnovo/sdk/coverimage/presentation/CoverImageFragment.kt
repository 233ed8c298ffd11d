package com.calnovo.sdk.coverimage.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.ui.util.loadImageWithDefaults
import com.calnovo.sdk.base.presentation.events.Event
import com.calnovo.sdk.base.presentation.events.EventManager
import com.calnovo.sdk.databinding.ZsdkFragmentCoverImageBinding
import com.calnovo.sdk.reader.presentation.HtmlReaderActivityInterface
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The text reader's first page: the cover, on the reader's background. */
class CoverImageFragment : Hilt_CoverImageFragment(), CoverImageContract.View {

    @Inject
    lateinit var presenter: CoverImageContract.ViewActions

    @Inject
    lateinit var eventManager: EventManager

    private var _binding: ZsdkFragmentCoverImageBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ZsdkFragmentCoverImageBinding.inflate(inflater, container, false)
        binding.rlBackground.setOnClickListener {
            (activity as? HtmlReaderActivityInterface)?.onActionUp()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            eventManager.subscribe(Event.ChangeThemeModeEvent::class.java) { presenter.onThemeChanged(it.newTheme) }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        arguments?.getParcelable<CoverImageViewItem>(ARG_COVER)?.let { presenter.loadCover(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun showCover(source: String) {
        val file = File(source)
        binding.ivCover.loadImageWithDefaults(if (file.exists()) file.toUri() else source.toUri())
    }

    override fun setBackground(colorRes: Int) {
        binding.rlBackground.setBackgroundResource(colorRes)
    }

    companion object {
        internal const val ARG_COVER = "ARG_COVER"
    }
}

/** The text reader's cover page for [item]. */
fun newInstanceOfImageFragment(item: CoverImageViewItem): CoverImageFragment =
    CoverImageFragment().apply {
        arguments = Bundle().apply { putParcelable(CoverImageFragment.ARG_COVER, item) }
    }

/*
 * Displays one zoomable gallery image whose data arrives in the fragment arguments. onCreate reads
 * the GalleryImage and onCreateView inflates the binding. onActivityCreated then loads the URL
 * suited to the orientation and sets the zoom rules.
 */
package com.calnovo.sdk.gallery.presentation

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.util.loadImage
import androidx.core.net.toUri
import com.calnovo.sdk.databinding.ZsdkFragmentImageBinding
import com.calnovo.sdk.gallery.presentation.model.GalleryImage
import java.io.File

class ImageFragment : Fragment() {

    private var _binding: ZsdkFragmentImageBinding? = null
    /**
     * Throws when read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var galleryImage: GalleryImage? = null

    private fun getExtras() {
        arguments?.let {
            galleryImage = it.getParcelable(EXTRA_GALLERY_IMAGE)
        }
    }

    /**
     * Prefers the URL matching the orientation and falls back to the other when it is null or
     * empty. For example, portrait with an empty portraitUrl returns landscapeUrl. It returns an
     * empty string when there is no image.
     */
    private fun getImageUrl(): String {
        return galleryImage?.let {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> it.portraitUrl.takeIf { imageUrl ->
                    !imageUrl.isNullOrEmpty()
                } ?: it.landscapeUrl

                else -> it.landscapeUrl.takeIf { imageUrl ->
                    !imageUrl.isNullOrEmpty()
                } ?: it.portraitUrl
            }
        }.orEmpty()
    }

    private fun setData() = with(binding) {
        // The string may be a local file path or a URI. An existing file is loaded through its
        // file URI, and anything else is parsed as a URI.
        val file = File(getImageUrl())
        if (file.exists()) {
            imageView.loadImage(file.toUri())
        } else {
            imageView.loadImage(getImageUrl().toUri())
        }

        imageView.setOnDrawableChangedListener {
            // Keeps a newly set drawable from showing below MIN_SCALE.
            if (imageView.scale < MIN_SCALE) {
                imageView.zoomTo(MIN_SCALE, 0L)
            }
        }

        imageView.setDoubleTapEnabled(false)
        imageView.setDoubleTapListener {
            // A double tap toggles the zoom. Exactly MIN_SCALE zooms to the maximum, and any other
            // scale returns to MIN_SCALE.
            if (imageView.scale == MIN_SCALE) {
                imageView.zoomTo(imageView.maxScale, 500L)
            } else {
                imageView.zoomTo(MIN_SCALE, 500L)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ZsdkFragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

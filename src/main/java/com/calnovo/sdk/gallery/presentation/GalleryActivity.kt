/*
 * Shows a full-screen, swipeable gallery of the images passed in the launching Intent, opening at
 * a requested image. onCreate reads the extras, inflates the layout, wires the pager and applies a
 * stored brightness, in that order, because each step uses fields the one before sets. A label
 * tracks the selected page number.
 */
package com.calnovo.sdk.gallery.presentation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.calnovo.sdk.R
import com.calnovo.sdk.base.presentation.utils.setScreenBrightness
import com.calnovo.sdk.databinding.ZsdkActivityGalleryBinding
import com.calnovo.sdk.gallery.presentation.model.GalleryImage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GalleryActivity : Hilt_GalleryActivity() {

    companion object {

        /**
         * Packs the list and the name of the image to open first into the extras that getExtras
         * reads back. NEW_TASK lets a caller start it from a Context that is not an Activity.
         */
        fun getCallingIntent(
            context: Context,
            galleryImageList: List<GalleryImage>,
            imageName: String
        ): Intent {
            return Intent(context, GalleryActivity::class.java).apply {
                putExtra(EXTRA_IMAGE_NAME, imageName)
                putParcelableArrayListExtra(EXTRA_GALLERY_IMAGE_LIST, ArrayList(galleryImageList))
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        private fun getGalleryImageList(bundle: Bundle): ArrayList<GalleryImage> {
            return bundle.getParcelableArrayList(EXTRA_GALLERY_IMAGE_LIST)!!
        }

        private fun getImageName(bundle: Bundle): String {
            // Empty when the extra is absent, which setData treats as opening at the first page.
            return bundle.getString(EXTRA_IMAGE_NAME, "")
        }

        private const val EXTRA_IMAGE_NAME = "IMAGE_NAME"
        private const val EXTRA_GALLERY_IMAGE_LIST = "GALLERY_IMAGE_LIST"
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private lateinit var galleryActivity: ZsdkActivityGalleryBinding
    private lateinit var galleryImageList: ArrayList<GalleryImage>
    private var imageId: String? = null

    private fun getExtras() {
        val extras = intent.extras
        if (extras != null) {
            imageId = getImageName(extras)
            galleryImageList = getGalleryImageList(extras)
        }
    }

    private fun setData() {
        val adapter = GalleryFragmentStatePagerAdapter(
            supportFragmentManager,
            galleryImageList
        )
        galleryActivity.viewPager.adapter = adapter
        // Registered before currentItem is set below, so jumping to the requested image also
        // refreshes the counter.
        galleryActivity.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                // The counter is one-based: position 0 of a 5-image list passes 1 and 5 to the
                // string.
                galleryActivity.tvNumPages.text = getString(
                    R.string.photo_gallery_left,
                    position + 1,
                    galleryActivity.viewPager.adapter?.count
                )
            }
        })

        // The pager does not report its initial page through onPageSelected, so the label is set
        // for page 1 here.
        galleryActivity.tvNumPages.text = getString(
            R.string.photo_gallery_left,
            1,
            galleryActivity.viewPager.adapter?.count
        )

        imageId?.let {
            if (it.isNotEmpty()) {
                // A name with no match yields 0, which leaves the first page shown.
                val position = adapter.getItemPosition(it)
                galleryActivity.viewPager.currentItem = position
            }
        }
    }

    private fun setViews() {
        galleryActivity = ZsdkActivityGalleryBinding.inflate(layoutInflater)
        setContentView(galleryActivity.root)
        galleryActivity.tvCloseText.setOnClickListener { finish() }
        galleryActivity.ivCloseButton.setOnClickListener { finish() }
    }

    private fun setupScreenBrightness() =
        with(sharedPreferences.getInt("calnovo_reader_screen_brightness", -1)) {
            if (this != -1) {
                this@GalleryActivity.setScreenBrightness(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getExtras()
        setViews()
        setData()
        setupScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so the screen stays on and full screen each time the
        // activity returns to the front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

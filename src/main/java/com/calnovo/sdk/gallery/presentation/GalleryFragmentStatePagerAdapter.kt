/*
 * Feeds the gallery ViewPager one ImageFragment per GalleryImage, in list order, and maps an image
 * name back to its page.
 */
package com.calnovo.sdk.gallery.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calnovo.sdk.gallery.presentation.model.GalleryImage

class GalleryFragmentStatePagerAdapter(
    fragmentManager: FragmentManager,
    private val galleryImageList: List<GalleryImage>
) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return galleryImageList.size
    }

    override fun getItem(position: Int): Fragment {
        return newInstanceOfImageFragment(galleryImageList[position])
    }

    /**
     * Takes an image name, not a fragment. It returns the index of the first image whose imageName
     * matches, or 0 when none does.
     */
    override fun getItemPosition(`object`: Any): Int {
        val image = `object` as String
        for (index in galleryImageList.indices) {
            if (galleryImageList[index].imageName == image) {
                return index
            }
        }
        return 0
    }
}

package com.calnovo.sdk.gallery.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

/**
 * View pager for Gallery screen, this component allow the user scroll horizontally over the images
 * if the current image is not zoomed
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A zoomed-in ImageViewTouch claims it can scroll, so the pager leaves the drag to the image
     * for panning. Below 1 or at the minimum scale, the default check runs and pages turn.
     */
    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        if (view instanceof ImageViewTouch) {
            ImageViewTouchBase imageViewTouch = (ImageViewTouch) view;
            if (imageViewTouch.getScale() < 1 || imageViewTouch.getScale() == imageViewTouch
                .getMinScale()) {
                return super.canScroll(view, checkV, dx, x, y);
            }
            return true;
        }

        return super.canScroll(view, checkV, dx, x, y);
    }
}

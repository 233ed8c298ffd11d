/*
 * Glide helpers that load a Uri into an ImageView with a shared placeholder, optional bitmap
 * transformations and an unresized thumbnail request for the same Uri, plus a bitmap snapshot of a
 * view. Each loader first checks that the Uri is not empty; otherwise it only logs a warning and
 * leaves the view untouched. The loaders differ in a memory-based size cap, an optional listener
 * and center crop, or a time-based signature that bypasses cached results.
 */
package app.ui.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dennis.theweek.us.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import kotlin.math.roundToInt
import kotlin.math.sqrt

private val TAG = ImageView::class.java.simpleName

fun ImageView.loadImage(
    uri: Uri,
    vararg transformations: BitmapTransformation
) {
    if (uri.isNotEmpty()) {
        // The cap is the smaller of the dimension resource and sqrt(totalMemory / 16). For
        // example, 64 MiB total gives sqrt(4,194,304) = 2048, and a 2048×2048 ARGB_8888 bitmap
        // takes 16 MiB, a quarter of that total.
        val finalSize = minOf(
            context.resources.getDimension(R.dimen.zsdk_scaled_down_image_max_size).toInt(),
            calculateMaxSize()
        )
        Glide.with(context)
            .load(uri)
            .apply(buildRequestOptions(transformations))
            .override(finalSize, finalSize)
            .transition(DrawableTransitionOptions())
            .thumbnail(
                Glide.with(context)
                    .load(uri)
                    .apply(buildRequestOptions(transformations))
                    .transition(DrawableTransitionOptions())
            )
            .into(this)
    } else {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
    }
}

fun ImageView.loadImageWithListener(
    uri: Uri,
    listener: RequestListener<Drawable>? = null,
    vararg transformations: BitmapTransformation,
    centerCrop: Boolean = false
) {
    if (uri.isNotEmpty()) {

        val builder = Glide.with(context)
            .load(uri)
            .apply(buildRequestOptions(transformations))
            .transition(DrawableTransitionOptions())
            .thumbnail(
                Glide.with(context)
                    .load(uri)
                    .apply(buildRequestOptions(transformations))
                    .transition(DrawableTransitionOptions())
            )

        listener?.let {
            builder.addListener(listener)
        }

        if (centerCrop) {
            builder.centerCrop()
        }
        builder.into(this)
    } else {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
    }
}

fun ImageView.loadImageWithDefaults(
    uri: Uri,
    vararg transformations: BitmapTransformation
) {
    // Passing the vararg by name with a spread is required because listener comes before it.
    // Unlike loadImage, this path applies no size cap.
    loadImageWithListener(uri, listener = null, transformations = *transformations)
}

fun AppCompatImageView.loadImageWithSignature(
    uri: Uri,
    vararg transformations: BitmapTransformation
) {
    if (uri.isNotEmpty()) {
        // The signature changes every millisecond, so the main request never matches a cached
        // entry and is fetched again. The thumbnail has no signature and can still come from the
        // cache.
        Glide.with(context)
            .load(uri)
            .apply(buildRequestOptions(transformations))
            .transition(DrawableTransitionOptions())
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .thumbnail(
                Glide.with(context)
                    .load(uri)
                    .apply(buildRequestOptions(transformations))
                    .transition(DrawableTransitionOptions())
            )
            .into(this)
    } else {
        Log.w(TAG, "Unable to load Remote resource (URL is EMPTY)")
    }
}

private fun calculateMaxSize(): Int {
    val totalMemory = Runtime.getRuntime().totalMemory()
    return sqrt(totalMemory.toDouble() / 16).roundToInt()
}

fun View.captureBitmap(): Bitmap {
    // Draws the view at its current size. A width or height of zero makes createBitmap throw, so
    // call this after layout.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

private fun buildRequestOptions(transformations: Array<out BitmapTransformation>): RequestOptions {
    // The same placeholder shows while loading and after a failure.
    return RequestOptions()
        .placeholder(R.drawable.placeholder)
        .error(R.drawable.placeholder)
        .transform(*transformations)
}

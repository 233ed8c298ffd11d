package com.calnovo.app.initialization.di

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class UriGlideUrlLoader private constructor(
    loader: ModelLoader<GlideUrl, InputStream>,
) : BaseGlideUrlLoader<Uri>(loader) {

    // Appends the "h" query parameter to the URL
    override fun getUrl(uri: Uri, width: Int, height: Int, options: Options?): String {
        // The requested width and height are ignored. A Uri whose query is "a=1" becomes
        // "a=1&h=675". An existing "h" parameter is kept, so a second one is appended.
        return uri.buildUpon().appendQueryParameter("h", ITEM_SIZE.toString()).build().toString()
    }

    /**
     * Only http and https Uris are accepted.
     */
    override fun handles(model: Uri): Boolean {
        val scheme = model.scheme
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }

    class Factory : ModelLoaderFactory<Uri, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
            // The actual fetch is delegated to the GlideUrl-to-InputStream loader from the
            // registry.
            return UriGlideUrlLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() {
            // Nothing to do here.
        }
    }

    companion object {

        /**
         * Value sent in the "h" query parameter of every image URL.
         */
        private const val ITEM_SIZE = 675
    }
}

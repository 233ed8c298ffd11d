package com.calnovo.app.initialization.di

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream

// Loads Uri models through UriGlideUrlLoader, which adds an "h" query parameter to the URL
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.replace(Uri::class.java, InputStream::class.java, UriGlideUrlLoader.Factory())
    }

    /**
     * Returning false stops Glide from scanning the manifest for module declarations, so that step
     * is skipped.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}

package app.ui.util

import android.net.Uri
import androidx.core.net.toUri
import java.io.File

/**
 * The result carries the file scheme produced by File.toURI.
 */
fun File.toUri(): Uri = this.toURI().toString().toUri()

/** False for Uri.EMPTY and any other address with no text. */
fun Uri.isNotEmpty(): Boolean = toString().isNotEmpty()

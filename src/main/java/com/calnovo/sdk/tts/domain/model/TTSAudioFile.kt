package com.calnovo.sdk.tts.domain.model

import android.media.MediaMetadataRetriever
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Artifact created when synthetizing
 *
 * @param utteranceKey A string ized key for an audio file for a speak() operation
 * @param outputDir directory where the audio file is stored
 * @param text the data that will be synthetised into audio file
 * @param status [TTSStatus] of the synthesis of this file
 */
@Parcelize
data class TTSAudioFile(
    val utteranceKey: String,
    @Suppress("UnusedPrivateMember")
    private val outputDir: File,
    val text: String,
    var status: TTSStatus = TTSStatus.Pending
) : Parcelable {

    /**
     * position in the [TTSAudioList]
     */
    @IgnoredOnParcel
    val position by lazy { utteranceKey.split("_").last().toInt() }

    /**
     * Audio file with text decoded into valid data asset
     */
    @IgnoredOnParcel
    val file by lazy { File(outputDir, "$utteranceKey.mp3") }

    /**
     * Audio file duration in milliseconds
     */
    @IgnoredOnParcel
    val duration by lazy {
        // Computed on first access only and then cached, so the audio file must already have been
        // generated at that point.
        val mediaMetadata = MediaMetadataRetriever()
            .apply { setDataSource(file.absolutePath) }

        // The retriever reports milliseconds as a string. If the value is missing, the !! throws
        // here.
        val duration =
            mediaMetadata.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toDouble()

        duration
            .also { mediaMetadata.release() }
    }
}

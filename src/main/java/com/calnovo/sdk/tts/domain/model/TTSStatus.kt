package com.calnovo.sdk.tts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the synthesis states of a [TTSAudioFile]
 */
sealed class TTSStatus : Parcelable {

    /**
     * created but not used
     */
    @Parcelize
    object Pending : TTSStatus()

    /**
     * starting to generate speech for each fragment of the text
     */
    @Parcelize
    object Generating : TTSStatus()

    /**
     * speech generation finished
     */
    @Parcelize
    object Completed : TTSStatus()

    /**
     * speech generation failed
     */
    @Parcelize
    object Errored : TTSStatus()
}

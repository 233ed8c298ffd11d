package com.calnovo.sdk.tts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * order list for setencece to be spoken
 */
@Parcelize
data class TTSAudioList(
    val list: MutableList<TTSAudioFile> = mutableListOf()
) : Parcelable {

    /**
     * add file to audio object
     */
    fun add(file: TTSAudioFile) {
        list.add(file)
    }

    /**
     * add file at certain position of audio object
     */
    fun add(position: Int, file: TTSAudioFile) = list.add(position, file)

    /**
     * get audio file by position
     */
    fun get(position: Int) = list[position]

    /**
     * get audio file fro utterance key
     */
    fun get(utteranceKey: String): TTSAudioFile? {
        // Linear scan returning the first match, so with duplicate keys the earliest added file
        // wins.
        for (audioFile in list) {
            if (audioFile.utteranceKey == utteranceKey)
                return audioFile
        }

        return null
    }

    /**
     * Sums the per-file durations in milliseconds, for example 1200.0 + 800.0 = 2000.0. An empty
     * list gives 0.0, and every file must exist, since each duration reads its file.
     */
    fun getDuration(): Double =
        list.foldIndexed(0.0) { _, acc, audioFile ->
            acc + audioFile.duration
        }

    /**
     * indicates if Tts is ready to play
     */
    fun isComplete() =
        !list.any { it.status != TTSStatus.Completed }

    /**
     * Allows clearing of audialist sparing the creatiion of a new one
     */
    fun clear() =
        list.clear()
}

package com.calnovo.sdk.tts.domain.interactor

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.domain.model.TTSStatus
import javax.inject.Inject

/**
 * Turns an article's plain text into audio files with the system [TextToSpeech] engine, in the
 * language the text is written in. The text is cut into pieces the engine accepts; each piece
 * becomes one [TTSAudioFile], and the files are handed on in reading order as soon as they and all
 * the ones before them are written, so playback can start before the whole text is synthesized.
 */
class TTSInteractor @Inject constructor(
    private val resourceManager: TTSInteractorResourceManager,
    private val languageIdentifierManager: LanguageIdentifierManager
) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val audioList = TTSAudioList()
    /** How many files, from the start of [audioList], have already been handed on. */
    private var delivered = 0

    private var onAudioReady: (List<TTSAudioFile>, Boolean) -> Unit = { _, _ -> }
    private var onAudioError: () -> Unit = {}

    /**
     * @param onReady gets the next files ready to play and whether the whole text is now done
     * @param onError called once a piece fails to be synthesized
     */
    fun setOnAudioListeners(onReady: (List<TTSAudioFile>, Boolean) -> Unit, onError: () -> Unit) {
        onAudioReady = onReady
        onAudioError = onError
    }

    /**
     * Starts synthesizing [text]; the results arrive through the listeners on the main thread.
     */
    suspend fun recordSpeech(text: String) {
        val tts = resourceManager.tts ?: resourceManager.createTTS(
            onUtteranceStart = { key -> setStatus(key, TTSStatus.Generating) },
            onUtteranceError = { key, _ -> setStatus(key, TTSStatus.Errored) },
            onUtteranceDone = { key -> setStatus(key, TTSStatus.Completed) }
        )
        tts.language = languageIdentifierManager.identifyLanguage(text)
        val outputDir = resourceManager.outputDir
        val pieces = splitText(text, TextToSpeech.getMaxSpeechInputLength())
        if (pieces.isEmpty()) {
            // Nothing to read aloud.
            mainHandler.post { onAudioError() }
            return
        }
        synchronized(audioList) {
            audioList.clear()
            delivered = 0
            pieces.forEachIndexed { index, piece ->
                audioList.add(TTSAudioFile("$UTTERANCE_PREFIX$index", outputDir!!, piece))
            }
        }
        pieces.indices.forEach { index ->
            val audio = synchronized(audioList) { audioList.get(index) }
            outputDir!!.mkdirs()
            val result = tts.synthesizeToFile(audio.text, null, audio.file, audio.utteranceKey)
            if (result != TextToSpeech.SUCCESS) {
                setStatus(audio.utteranceKey, TTSStatus.Errored)
            }
        }
    }

    /** Stops the engine and frees it; the written files stay in the cache directory. */
    fun release() {
        resourceManager.tts?.apply {
            stop()
            shutdown()
        }
        resourceManager.tts = null
    }

    private fun setStatus(utteranceKey: String?, status: TTSStatus) {
        val ready: List<TTSAudioFile>
        val finished: Boolean
        synchronized(audioList) {
            val audio = utteranceKey?.let { audioList.get(it) } ?: return
            if (audio.status == TTSStatus.Errored) return
            audio.status = status
            if (status == TTSStatus.Errored) {
                mainHandler.post { onAudioError() }
                return
            }
            if (status != TTSStatus.Completed) return
            val files = audioList.list
            var end = delivered
            while (end < files.size && files[end].status == TTSStatus.Completed) end++
            ready = files.subList(delivered, end).toList()
            delivered = end
            finished = audioList.isComplete()
        }
        if (ready.isNotEmpty()) {
            mainHandler.post { onAudioReady(ready, finished) }
        }
    }

    companion object {
        private const val UTTERANCE_PREFIX = "tts_"

        /**
         * Cuts [text] into pieces of at most [maxLength] characters, at sentence ends where it can,
         * else at the last space, else hard. Blank pieces are dropped.
         */
        internal fun splitText(text: String, maxLength: Int): List<String> {
            val pieces = mutableListOf<String>()
            var rest = text.trim()
            while (rest.length > maxLength) {
                val window = rest.substring(0, maxLength)
                val cut = listOf(". ", "! ", "? ", "\n").maxOf { window.lastIndexOf(it) }
                    .takeIf { it > 0 }?.plus(1)
                    ?: window.lastIndexOf(' ').takeIf { it > 0 }
                    ?: maxLength
                pieces.add(rest.substring(0, cut).trim())
                rest = rest.substring(cut).trim()
            }
            pieces.add(rest)
            return pieces.filter { it.isNotBlank() }
        }
    }
}

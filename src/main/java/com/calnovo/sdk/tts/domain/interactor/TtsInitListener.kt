package com.calnovo.sdk.tts.domain.interactor

import android.speech.tts.TextToSpeech
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Proxy class to deal with the Async listener and to allow functional callback
 * Resumes the continuation with the manager's TTS instance on success, or with an exception otherwise
 *
 * @param continuation continuation to be run
 * @param manager [TTSInteractorResourceManager] holding the created TTS instance
 */
internal class TtsInitListener(
    private val continuation: Continuation<TextToSpeech>,
    private val manager: TTSInteractorResourceManager
) : TextToSpeech.OnInitListener {

    /**
     * Resumes the suspended createTTS exactly once; any status other than SUCCESS fails it with a
     * plain Exception that does not carry the status.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Relies on createTTS having assigned manager.tts before the engine reports ready.
            continuation.resume(manager.tts!!)
        } else {
            continuation.resumeWithException(Exception())
        }
    }
}

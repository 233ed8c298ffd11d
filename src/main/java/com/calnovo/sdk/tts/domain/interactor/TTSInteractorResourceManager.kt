package com.calnovo.sdk.tts.domain.interactor

import android.app.Application
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

/**
 * interactor manager that deals with the operating system resources and context:
 * the [TextToSpeech] engine and the directory where generated audio files are stored
 */
class TTSInteractorResourceManager
@Inject
constructor(
    private val context: Application
) {
    /**
     * directory for tts generating files
     */
    val outputDir by lazy { context.externalCacheDir }

    // Assigned before the engine finishes initializing, because TtsInitListener reads it back
    // through the manager when initialization succeeds.
    internal var tts: TextToSpeech? = null

    /**
     * create TTS instance and suspend until its engine has been initialized
     *
     * @return a [TextToSpeech] instance
     */
    suspend fun createTTS(
        onUtteranceStart: (String?) -> Unit,
        onUtteranceError: (String?, Int?) -> Unit,
        onUtteranceDone: (String?) -> Unit
    ): TextToSpeech = suspendCoroutine { continuation ->

        tts = TextToSpeech(context, TtsInitListener(continuation, this))

        // The progress listener is attached before initialization resumes the caller, so utterance
        // callbacks are in place by the time the instance is returned.
        tts!!.setOnUtteranceProgressListener(
            object : UtteranceProgressListener() {
                override fun onDone(utteranceId: String?) {
                    onUtteranceDone(utteranceId)
                }

                override fun onError(utteranceId: String?) {
                    // This overload carries no error code, so null is passed.
                    onUtteranceError(utteranceId, null)
                }

                override fun onError(utteranceId: String?, errorCode: Int) {
                    onUtteranceError(utteranceId, errorCode)
                    super.onError(utteranceId, errorCode)
                }

                override fun onStart(utteranceId: String?) {
                    onUtteranceStart(utteranceId)
                }
            }
        )
    }
}

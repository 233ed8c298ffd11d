/*
 * Feeds a long text through TTSInteractor under Robolectric's TextToSpeech shadow and checks the
 * audio files it reports. There must be more than one file, numbered in order, together holding
 * every word of the text, each one existing on disk and each within the engine's maximum input
 * length.
 */
package com.calnovo.sdk.tts

import android.app.Application
import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import com.calnovo.sdk.base.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.tts.domain.interactor.TTSInteractor
import com.calnovo.sdk.tts.domain.interactor.TTSInteractorResourceManager
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class TextToSpeechTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun anArticlesTextIsSpokenIntoAudioFilesInReadingOrder() {
        // The text is 31 + 5,000 + 14 = 5,045 characters, which needs more than one audio file, as
        // the size check below asserts.
        val text = "First sentence of the article. " + "Word ".repeat(1000) + "Last sentence."
        val interactor = TTSInteractor(TTSInteractorResourceManager(app), LanguageIdentifierManager(app))
        val ready = mutableListOf<TTSAudioFile>()
        var finished = false
        // The first listener collects each batch of files and records whether that batch was the
        // last one. The error listener fails the test.
        interactor.setOnAudioListeners({ files, done -> ready += files; finished = done }, { error("synthesis failed") })

        // Under Unconfined, recordSpeech runs up to its first suspension, and by then the engine
        // instance already exists.
        CoroutineScope(Dispatchers.Unconfined).launch { interactor.recordSpeech(text) }
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // Successful file synthesis is set up before init fires, so every synthesizeToFile call
        // succeeds.
        shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS)
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        // Idling the main looper runs the work posted to the main thread, including the listener
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(finished)
        assertTrue(ready.size > 1)
        // Positions must run 0, 1, 2, … in the order the files were reported.
        assertEquals(ready.indices.toList(), ready.map { it.position })
        // Comparing the non-blank words ignores where the text was split and any spaces lost at
        // the seams.
        assertEquals(text.split(" ").filter { it.isNotBlank() }, ready.flatMap { it.text.split(" ") }.filter { it.isNotBlank() })
        assertTrue(ready.all { it.file.exists() && it.text.length <= TextToSpeech.getMaxSpeechInputLength() })
    }
}

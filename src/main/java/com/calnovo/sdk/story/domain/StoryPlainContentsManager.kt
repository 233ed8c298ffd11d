package com.calnovo.sdk.story.domain

import java.io.File
import javax.inject.Inject

class StoryPlainContentsManager @Inject constructor() {

    fun getContentsForFile(url: String): String =
            File(url.replace("file://", "")).readText()
}

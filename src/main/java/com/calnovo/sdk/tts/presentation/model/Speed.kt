package com.calnovo.sdk.tts.presentation.model

/**
 * Playback speeds of the article player, in the order the speed button steps through them; after
 * the fastest it starts again from the slowest.
 */
enum class Speed(val speed: Float) {
    Normal(1.0f),
    Fast(1.25f),
    Faster(1.5f),
    Fastest(2.0f),
    Slow(0.75f);

    val next: Speed
        get() = values()[(ordinal + 1) % values().size]
}

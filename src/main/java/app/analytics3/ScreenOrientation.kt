/*
 * Two fixed screen orientations, each carrying a display label.
 */
package app.analytics3

sealed class ScreenOrientation(val label: String) {
    object LandscapeOrientation : ScreenOrientation("Landscape")
    object PortraitOrientation : ScreenOrientation("Portrait")
}

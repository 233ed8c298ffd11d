/*
 * Two fixed device kinds, each carrying a display label.
 */
package app.analytics3

sealed class DeviceType(val label: String) {
    object TabletDevice : DeviceType("Tablet")
    object MobileDevice : DeviceType("Mobile")
}

/*
 * Closed set of two environment kinds, Production and Sandbox.
 */
package app.environment

sealed class EnvironmentType {
    object Production : EnvironmentType()
    object Sandbox : EnvironmentType()
}

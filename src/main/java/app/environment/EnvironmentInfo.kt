package app.environment

/**
 * Define a source of truth for target apk information for e.g.: environment
 * */
interface EnvironmentInfo {
    /**
     * ResourceEnvironmentInfo derives the short name and type from this label.
     */
    val localEnvironment: String
    val localEnvironmentShortName: String
    val localEnvironmentType: EnvironmentType
}

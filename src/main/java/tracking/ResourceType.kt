package tracking

/**
 * What a user follows, with the screen the follow came from. [value] is the resource type the
 * backend keeps follows under.
 */
sealed class ResourceType(val value: Int, val sourceScreen: String?) {

    /** A publication, with the name and category that follow analytics report. */
    class PublicationResource(
        val publicationName: String?,
        val categoryId: Int,
        sourceScreen: String?
    ) : ResourceType(1, sourceScreen) {
        constructor(sourceScreen: String?) : this(null, 0, sourceScreen)
    }
}

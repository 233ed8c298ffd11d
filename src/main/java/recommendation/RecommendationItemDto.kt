/*
 * Holds one recommended item along with its publication, cover image and recommendation
 * identifiers.
 */
package recommendation

data class RecommendationItemDto (
    val id: Int,
    val name: String,
    val publicationId: String,
    val publicationName: String,
    val coverImage: String,
    val recommendationId: String
)

package recommendations

/** The Yusp recommender's event tracking. */
interface YuspRepository {
    /** Tells the recommender that the user opened the issue to read it. */
    suspend fun trackReadEvent(publicationId: Int, issueId: Int)
}

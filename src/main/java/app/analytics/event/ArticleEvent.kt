package app.analytics.event

/**
 * An article screen event, logged as "article_<label>".
 */
data class ArticleEvent(override val label: String) : AnalyticsEvent2(), NamedEvent {
    override val path: String
        get() = "article"

    override val category: String
        get() = "article"
}

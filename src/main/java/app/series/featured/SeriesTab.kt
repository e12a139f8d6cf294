package app.series.featured

/**
 * Entry order defines ordinal values; each tabName is a fixed snake_case string.
 */
enum class SeriesTab(val buttonTextId: Int, val tabName: String) {
    RecommendedSeries(StringResIds.recommendedSeriesButtonText, "recommended_series"),
    FeaturedSerialSeries(StringResIds.featuredSerialSeriesButtonText, "featured_serial_series");

    /** The name analytics events carry for the tab. */
    val trackingName: String get() = tabName
}

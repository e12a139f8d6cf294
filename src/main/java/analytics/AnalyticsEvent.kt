/*
 * Declares the path, category and label strings of an analytics event.
 */
package analytics

interface AnalyticsEvent {
    val path: String
    val category: String
    val label: String
}

/*
 * Enumerates referrer values, each carrying the string given in rawValue.
 */
package jp.co.jalvozo.cyvezo.domain.model.purchase

enum class DralaTecReferrer(val rawValue: String) {
    Home("home"),
    SeriesDetail("series_detail"),
}

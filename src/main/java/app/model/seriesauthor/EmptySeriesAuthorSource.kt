/*
 * A SeriesAuthorSource with no members or state of its own.
 */
package app.model.seriesauthor

class EmptySeriesAuthorSource : SeriesAuthorSource

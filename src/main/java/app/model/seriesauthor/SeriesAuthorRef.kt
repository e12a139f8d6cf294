package app.model.seriesauthor

/**
 * A series together with its author, as a detail screen hands it on (SeriesAuthorIds,
 * SeriesAuthorIdsAlt).
 */
interface SeriesAuthorRef

package app.readingposition

/**
 * Where the reader stands in a series, carried by ResponseSeriesDetailModel (null until known).
 * Nothing in the app reads its contents yet.
 */
class SeriesReadingPosition

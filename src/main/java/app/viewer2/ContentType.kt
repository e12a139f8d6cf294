package app.viewer2

/**
 * Combined with a book id by BookIdFactory to build its BookId.
 */
enum class ContentType {
    /**
     * Episode of a series.
     */
    EPISODE,

    /**
     * Series volume.
     */
    VOLUME,

    /**
     * Magazine content.
     */
    MAGAZINE,
}

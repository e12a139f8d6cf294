package history

/**
 * A book the viewer opened that goes into the reading history: the viewer's episode and volume
 * pages, which implement ViewerContent. SaveReadingHistory saves only books of this kind; the
 * repository stamps them with the read time.
 */
typealias ReadingHistoryBook = content.ViewerContent

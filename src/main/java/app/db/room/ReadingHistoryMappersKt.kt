/*
 * Converts reading history between Room rows and domain items field by field; the list conversion
 * delegates to each row's toReadingHistory.
 */
package app.db.room

import app.history.model.ReadingHistoryItem

fun List<RoomReadingHistory>.toReadingHistories(): List<ReadingHistoryItem> = map { it.toReadingHistory() }

/**
 * The book id splits into code and kind for the embedded key, and the thumbnail keeps only its raw
 * string.
 */
fun ReadingHistoryItem.toRoomReadingHistory(): RoomReadingHistory = RoomReadingHistory(
    bookId = BookKey(bookId.code, bookId.kind),
    seriesId = seriesId,
    readAt = readAt,
    title = title,
    seriesTitle = seriesTitle,
    authorName = authorName,
    thumbnailImageUriTemplate = thumbnailImageUriTemplate?.rawValue
)

/*
 * Returns the same instance if it is already a DownloadableContentEntity; otherwise copies all ten
 * fields into a new one.
 */
package app.db.room

@Suppress("IntroduceWhenSubject")
fun DownloadableContentInfo.toEntity(): DownloadableContentEntity = when (this) {
  is DownloadableContentEntity -> this
  else -> DownloadableContentEntity(
    bookId, url, seeds, status, downloadedBytes, totalBytes, startedAt, publishedAt, closedAt, completedAt)
}

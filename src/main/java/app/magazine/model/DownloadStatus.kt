package app.magazine.model

/**
 * State of one magazine download, stored by name in Room (converters/EnumConverter).
 * NotStarted is written when the download is queued; the worker moves it to InProgress, then to
 * Completed, or to Paused (stopped, or a download error) or Aborted (any other failure).
 */
enum class DownloadStatus {
    NotStarted,
    InProgress,
    Paused,
    Completed,
    Aborted;

    /** The package has been fetched and extracted. */
    fun isDownloaded(): Boolean = this == Completed

    /** The last attempt ended with an unexpected error. */
    fun isFailed(): Boolean = this == Aborted

    /** Not running and not finished, so the worker can (re)start it. */
    fun canDownload(): Boolean = this == NotStarted || this == Paused || this == Aborted

    fun isInProgress(): Boolean = this == InProgress
}

package app.magazine.model

/**
 * State of one book's download, stored in DownloadableContent.status by its name (EnumConverter).
 * A new download starts at NotStarted; the worker moves it to InProgress, then to Completed, to
 * Paused when it fails or is cancelled with its partial data kept, or to Aborted on an unexpected
 * failure.
 */
enum class DownloadStatus {
    NotStarted,
    InProgress,
    Paused,
    Completed,
    Aborted;

    /** The package is fully downloaded and saved. */
    fun isDownloaded(): Boolean = this == Completed

    /** Ended by an unexpected failure; such a download is not resumed. */
    fun isFailed(): Boolean = this == Aborted

    /** Not running and not finished: the download may be started or resumed. */
    fun canDownload(): Boolean = this == NotStarted || this == Paused

    fun isInProgress(): Boolean = this == InProgress
}

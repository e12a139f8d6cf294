/*
 * Turns one SubscribedMagazine into the flat display values for a single row: the closing
 * countdown, the new badge, the read mark and the download controls. create is the only builder.
 * It checks readability against the premium status and looks up the magazine's download record,
 * judging both at the given time.
 */
package app.magazine.label

import android.view.View
import app.magazine.model.DownloadProgresses
import app.magazine3.SubscribedMagazine
import app.reading.ReadStatus
import account2.PremiumStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.util.Date
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

data class MagazineIssueItemViewModel(
    val id: MagazineId, val title: String, val thumbnailImage: ImageUriTemplate?,
    val publishedDate: Date, val isClosed: Boolean,
    val daysBeforeClosingVisiblity: Int, val daysBeforeClosingCount: Int,
    val isNew: Boolean,
    val downloadProgressPercentage: Int,
    val isDownloadActive: Boolean,
    val isStartButtonVisible: Boolean,
    val isProgressVisible: Boolean,
    val isCompletedMarkVisible: Boolean,
    val isAlreadyRead: Boolean
) {

  companion object {

    fun create(magazine: SubscribedMagazine,
               premiumStatus: PremiumStatus,
               time: Date,
               downloadProgresses: DownloadProgresses?): MagazineIssueItemViewModel {
      // Without a DownloadProgresses, every button and progress flag stays false, and only
      // isDownloadActive varies, following whether the magazine is closed.
      var isDownloadActive = !magazine.isClosed
      var downloadProgressPercentage = 0
      var isDownloadButtonVisible = false
      var isProgressVisible = false
      var isCompletedMarkVisible = false
      if (downloadProgresses != null) {
        val isOpenOrFreeFor = magazine.isReadableWith(premiumStatus)
        val downloadProgress = downloadProgresses.findByMagazineId(magazine.id)
        downloadProgressPercentage = downloadProgress?.progressPercent ?: 0
        // Example: a readable magazine with no download record gives 0 percent, active and button
        // visible, with no progress or completed mark. An unreadable one gets every download flag
        // false.
        isDownloadActive = isOpenOrFreeFor && (downloadProgress == null || downloadProgress.isDownloading(time))
        isDownloadButtonVisible = isOpenOrFreeFor && (downloadProgress == null || downloadProgress.isDownloadable(time))
        isProgressVisible = isOpenOrFreeFor && downloadProgress != null && downloadProgress.isDownloadedState() && !downloadProgress.isDownloadable(time)
        isCompletedMarkVisible = isOpenOrFreeFor && downloadProgress != null && downloadProgress.isDownloadedState()
      }
      val days = magazine.daysUntil(time)
      // A null read status and UNDEFINED both count as unread.
      val isAlreadyRead = magazine.readStatus != null && magazine.readStatus != ReadStatus.UNDEFINED
      return MagazineIssueItemViewModel(
          magazine.id,
          magazine.title,
          magazine.thumbnailUriTemplate,
          magazine.publishedAt,
          magazine.isClosed,
          daysBeforeClosingVisiblity = if (days <= 7 && !magazine.isClosed) View.VISIBLE else View.INVISIBLE,
          daysBeforeClosingCount = days,
          magazine.isNewlyPublished(time),
          downloadProgressPercentage,
          isDownloadActive,
          isDownloadButtonVisible,
          isProgressVisible,
          isCompletedMarkVisible,
          isAlreadyRead
      )
    }
  }
}

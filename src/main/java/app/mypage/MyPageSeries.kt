/*
 * Series data for My Page plus four flags derived once at construction by comparing publish times
 * with viewTime. A null viewTime counts as never viewed, which makes the three update flags true.
 */
package app.mypage

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * マイページ表示に必要な情報を持つシリーズ
 */
data class MyPageSeries(
    val seriesId: SeriesId,
    val id: Id,
    val title: String,
    val titleKana: String?,
    val authorName: String,
    val thumbnailImageUriTemplate: ImageUriTemplate?,
    val ticketCharged: Boolean?,
    val ticketChargedAt: ZonedDateTime?,
    val hasNewEpisode: Boolean,
    val latestEpisodePublishedAt: ZonedDateTime?,
    val latestFreeEpisodePublishedAt: ZonedDateTime?,
    val latestFreeEpisodeFreeTermStartAt: ZonedDateTime?,
    val latestPaidEpisodePublishedAt: ZonedDateTime?,
    val latestVolumeOpenAt: ZonedDateTime?,
    val viewTime: ZonedDateTime?,
    val dralaTecEndAt: ZonedDateTime?,
    val dralaTecAvailable: Boolean?,
    val isMylisted: Boolean? = null,  // マイリスト所属フラグ未指定なら null
    val notifyEnabled: Boolean? = null,  // 〈新話更新をお知らせする〉フラグ未指定なら null
) {
    /**
     * Needs hasNewEpisode and either no viewTime or a later publish; with viewTime 10:00 and a
     * publish at 11:00 it is true, with no publish time it is false.
     */
    val hasUnreadEpisode = (hasNewEpisode && (viewTime == null || (latestEpisodePublishedAt != null && latestEpisodePublishedAt.isAfter(viewTime))))
    /**
     * A free episode counts as updated if it was published or its free term started after
     * viewTime.
     */
    val hasFreeEpisodeUpdate = (viewTime == null || (latestFreeEpisodePublishedAt != null && latestFreeEpisodePublishedAt.isAfter(viewTime)) || (latestFreeEpisodeFreeTermStartAt != null && latestFreeEpisodeFreeTermStartAt.isAfter(viewTime)))
    val hasPaidEpisodeUpdate = (viewTime == null || (latestPaidEpisodePublishedAt != null && latestPaidEpisodePublishedAt.isAfter(viewTime)))
    val hasVolumeUpdate = (viewTime == null || (latestVolumeOpenAt != null && latestVolumeOpenAt.isAfter(viewTime)))
}

/*
 * Models each user action that affects missions as one closed set of event types, so a when over
 * MissionEvent can be checked for completeness by the compiler. Each variant carries only the ids
 * or values of its action, and UsedPoint leaves episodeId and volumeId nullable so one type can
 * describe unlocking a series, an episode or a volume.
 */
package app.mission

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import java.time.ZonedDateTime

// ミッションに関わるイベントを表すModel
sealed class MissionEvent {
    // 漫画を読む
    data class ReadEpisode(val seriesId: SeriesId, val episodeId: EpisodeId) : MissionEvent()

    // マガジンのページを開く
    data class OpenMagazine(val magazineId: MagazineId) : MissionEvent()

    // 単行本の作品詳細を開く
    data class OpenVolume(val seriesId: SeriesId, val volumeId: VolumeId) : MissionEvent()

    /**
     * Dismissed holds no data, so it is a single shared instance matched by identity rather than
     * by fields.
     */
    object Dismissed : MissionEvent()

    // ミッションの引き換えを試みた
    data class TriedToRedeem(val missionType: MissionType, val expiresAt: ZonedDateTime) :
        MissionEvent()

    // チケットによる開放
    data class UsedTicked(val seriesId: SeriesId, val episodeId: EpisodeId) : MissionEvent()

    // イベントチケットによる開放
    data class UsedEventTicket(val seriesId: SeriesId, val episodeId: EpisodeId) : MissionEvent()

    // ポイントによる作品またはエピソードまたは単行本の開放
    data class UsedPoint(
        val seriesId: SeriesId,
        val episodeId: EpisodeId?,
        val volumeId: VolumeId?,
        val price: Long
    ) : MissionEvent()
}

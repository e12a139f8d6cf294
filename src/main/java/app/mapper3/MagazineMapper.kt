/*
 * Converts magazine entities to SubscribedMagazine models. toMagazineWithReadStatus finds the
 * user's read record and delegates to toMagazine, which copies fields, wraps the id and an
 * optional thumbnail template, and converts the two dates.
 */
package app.mapper3

import app.data.model.MagazineDetailEntity
import app.magazine3.SubscribedMagazine
import app.mapper4.ReadingSettingsMapper
import app.reading.ReadMagazine
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.util.Date
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

/**
 * Magazine 用のマッパー。
 */
object MagazineMapper {
    /**
     * Magazine 用のマッパー。
     * @param entity 変換元のデータ
     * @param viewedAt 表示しているユーザーの既読日付
     * @param readStatus 表示しているユーザーの既読状態、ステータス部分
     * @return マッピングされた Model
     * @see ReadStatus
     */
    fun toMagazine(
        entity: MagazineDetailEntity,
        viewedAt: Date?,
        readStatus: ReadStatus?,
    ) = SubscribedMagazine(
        id = MagazineId(entity.id),
        isClosed = entity.isClosed,
        number = entity.number,
        publishedAt = entity.publishedAt.toDate(),
        spine = ReadingSettingsMapper.map(entity.spine),
        thumbnailUriTemplate = entity.thumbnailUriTemplate?.let { template ->
            ImageUriTemplate(template)
        },
        title = entity.title,
        closesAt = entity.closesAt.toDate(),
        viewedAt = viewedAt,
        readStatus = readStatus
    )

  /**
   * 既読状態つきの Model を構築
   */
    fun toMagazineWithReadStatus(
        entity: MagazineDetailEntity,
        readMagazines: List<ReadMagazine>
    ): SubscribedMagazine {
        // Linear search that matches each record's magazine id code against entity.id. With
        // duplicates the first match wins, and with no match or an empty list readMagazine is
        // null.
        val readMagazine = readMagazines.firstOrNull { it.getMagazineId().code == entity.id }
        // A missing record yields null for both viewedAt and readStatus, so an unread magazine
        // maps with no read state.
        return toMagazine(
        entity = entity,
        viewedAt = readMagazine?.getUpdatedAt(),
        readStatus = readMagazine?.getReadStatus()
        )
    }
}

/*
 * Room table row for a magazine, with its MagazineId as the primary key. It implements
 * MagazineDetailInfo with a nullable purchaseInfo, so MagazineInfo.toEntity can store magazines
 * that carry no purchase data. The embedded PurchaseInfoModel and SpineModel fields become columns
 * of this table.
 */
package app.db.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.catalog.PurchaseInfoModel
import app.catalog.SpineModel
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

@Entity
data class MagazineEntity(
  @field:PrimaryKey override val id: MagazineId,
  override val isClosed: Boolean,
  override val number: Float,
  override val publishedAt: ZonedDateTime,
  @field:Embedded override val purchaseInfo: PurchaseInfoModel?,
  @field:Embedded override val spine: SpineModel,
  override val thumbnailUriTemplate: ImageUriTemplate?,
  override val title: String) :
  MagazineDetailInfo {
  override fun toString() =
    "RoomMagazine(id=$id, isClosed=$isClosed, number=$number, publishedAt=$publishedAt, " +
      "purchaseInfo=$purchaseInfo, spine=$spine, thumbnailUriTemplate=$thumbnailUriTemplate, title=$title)"
}

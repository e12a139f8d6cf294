/*
 * Base read-only magazine fields shared by MagazineEntity and MagazineDetail, which toEntity
 * copies when it converts other implementations.
 */
package app.db.room

import app.catalog.SpineModel
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

interface MagazineInfo {
  val id: MagazineId
  val isClosed: Boolean
  val number: Float
  val publishedAt: ZonedDateTime
  val spine: SpineModel
  val thumbnailUriTemplate: ImageUriTemplate?
  val title: String
}

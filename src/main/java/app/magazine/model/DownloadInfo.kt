/*
 * Bundles what is needed to download one magazine issue, including the source URL, seeds, issue
 * dates, page contents and neighbouring issues. Only createPlan reads anything back out of it, and
 * the other fields are carried along for callers.
 */
package app.magazine.model

import app.catalog.ContentModel
import app.catalog.ImageSizeModel
import app.catalog.MagazineDetail
import app.catalog.MagazineLabelModel
import app.catalog.MagazineModel
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import java.net.URL
import java.util.Date
import viewer.magazine.MagazinePages

data class DownloadInfo(
  val url: URL,
  val seeds: RandomGenerator.Seeds,
  val magazineId: MagazineId,
  val title: String,
  val thumbnailUriTemplate: ImageUriTemplate?,
  val publishedAt: Date,
  val closesAt: Date,
  val contents: List<ContentModel>,
  val currentMagazine: MagazineDetail,
  val imageSizes: List<ImageSizeModel>,
  val magazineLabel: MagazineLabelModel,
  val nextMagazine: MagazineModel?,
  val previousMagazine: MagazineModel?
) {
  private val bookId: BookId = magazineId

  /**
   * Builds the page plan from just the current issue's detail and its contents list; URL, seeds
   * and dates play no part.
   */
  fun createPlan(): MagazinePages =
    MagazinePages(
      currentMagazine,
      contents,
    )
}

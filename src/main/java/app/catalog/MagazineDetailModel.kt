/*
 * Holds the catalog details of one magazine issue, parcelable so that instances can be passed
 * between Android components.
 */
package app.catalog

import android.os.Parcelable
import com.torritor.cyvezo.domain.model.id.MagazineId
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString
import kotlinx.parcelize.Parcelize

@Parcelize
data class MagazineDetail(
    val id: String,
    val isClosed: Boolean,
    val number: Float,
    val publishedAt: DateTimeString,
    val purchaseInfo: PurchaseInfoModel,
    val spine: SpineModel,
    val thumbnailUriTemplate: String?,
    val title: String
) : Parcelable {
    /**
     * Builds a new MagazineId from id on every read.
     */
    val magazineId: MagazineId
        get() = MagazineId(id)
}

/*
 * Parcelable purchase item that holds an id, a name, purchase info and an optional thumbnail
 * template. Its flags and product type are computed on every access by reading purchaseInfo or id,
 * so nothing extra is stored or parceled.
 */
package jp.co.jalvozo.cyvezo.domain.model.purchase

import android.os.Parcelable
import app.catalog.PurchaseInfoModel
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import kotlinx.parcelize.Parcelize
import product.ProductId
import product.ProductType

@Parcelize
data class Product(
    val id: ProductId,
    val name: String,
    val purchaseInfo: PurchaseInfoModel,
    val thumbnailUriTemplate: ImageUriTemplate?
) : Parcelable {
    val isPurchased: Boolean
        get() = purchaseInfo.purchasable

    val isExpired: Boolean
        get() = purchaseInfo.isFree

    val productType: ProductType
        get() = id.productType
}

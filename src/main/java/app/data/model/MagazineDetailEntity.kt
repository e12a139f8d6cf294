/*
 * Immutable holder for one magazine's detail: close and publish times typed as DateTimeString, a
 * nullable thumbnail template, and nested purchase-info and spine entities.
 */
package app.data.model

import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

data class MagazineDetailEntity(
    val closesAt: DateTimeString,
    val id: String,
    val isClosed: Boolean,
    val number: Float,
    val publishedAt: DateTimeString,
    val purchaseInfo: PurchaseInfoEntity,
    val spine: SpineEntity,
    val thumbnailUriTemplate: String?,
    val title: String,
)

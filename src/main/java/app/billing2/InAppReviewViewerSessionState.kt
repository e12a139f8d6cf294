/*
 * An immutable reading snapshot whose page numbers default to 0 and whose content and purchase
 * types default to null.
 */
package app.billing2

import app.viewer2.ContentType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

data class InAppReviewViewerSessionState(
    val currentPage: Int = 0,
    val maxReachedPage: Int = 0,
    val totalPages: Int = 0,
    val bookType: ContentType? = null,
    val purchasedType: PurchasedType? = null,
)

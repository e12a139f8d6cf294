/*
 * Defines the parcelable id shared by episodes and volumes. The content kind comes from the
 * product type, and a BookId is derived from kind and code.
 */
package product

import android.os.Parcelable
import app.book.BookIdFactory
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.BookId

interface ProductId : Parcelable {
    val productType: ProductType
    val code: String
    val kind: ContentType
        get() = productType.bookType
    /**
     * Returns this when it is already a BookId; otherwise a new one is built on each access.
     */
    val bookId: BookId
        get() = when (this) {
            is BookId -> this
            else -> BookIdFactory.createBookId(kind, code)
        }

    companion object {
        private val EMPTY_ID = ProductIdFactory.create(ProductType.EPISODE, "")

        val empty: ProductId
            get() = EMPTY_ID
    }
}

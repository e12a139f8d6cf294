/*
 * Turns a content type and code into the matching typed ID, returned as BookId.
 */
package app.book

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.VolumeId
import app.viewer2.ContentType

object BookIdFactory {
    /**
     * 書籍の種類とコードから応じた ID オブジェクトを生成する
     */
    fun createBookId(bookType: ContentType, code: String): BookId {
        // This `when` has no else branch, so every new ContentType constant needs its own branch
        // here.
        return when (bookType) {
            ContentType.EPISODE -> EpisodeId(code)
            ContentType.VOLUME -> VolumeId(code)
            ContentType.MAGAZINE -> MagazineId(code)
        }
    }
}

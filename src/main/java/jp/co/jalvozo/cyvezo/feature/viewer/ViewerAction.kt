/*
 * A sealed set of one-off viewer events, each carrying only what its handler needs: a sharable to
 * show share options, a book id plus purchase type to open another viewer, or a series id to
 * report a my-list change.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import app.sharing.Sharable

sealed class ViewerAction {
    data class ShowShareOptions(
        val sharable: Sharable,
    ) : ViewerAction()

    /**
     * Both the book id and its purchase type are needed to open the target viewer.
     */
    data class OpenOtherViewer(
        val bookId: BookId,
        val purchasedType: PurchasedType,
    ) : ViewerAction()

    /**
     * マイリストへの追加を通知します。
     */
    data class SeriesAddedToMyList(
        val seriesId: SeriesId,
    ) : ViewerAction()

    /**
     * マイリストからの解除を通知します。
     */
    data class SeriesRemovedFromMyList(
        val seriesId: SeriesId,
    ) : ViewerAction()
}

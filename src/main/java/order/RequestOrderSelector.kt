package order

import app.order.OrderSelector
import com.torritor.cyvezo.domain.model.RequestOrder

/**
 * Maps a sort-order menu item to a request order and reports it only when it differs from
 * the current one.
 */
class RequestOrderSelector(requestOrder: RequestOrder) {

    private val selector = OrderSelector(requestOrder)

    fun select(itemId: Int, onChangeOrder: (RequestOrder) -> Unit) =
        selector.selectOrder(itemId, onChangeOrder)
}

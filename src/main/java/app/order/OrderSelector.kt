/*
 * Holds the current sort order and changes it from a menu action id. Any id other than the two
 * known ones throws.
 */
package app.order

import com.torritor.cyvezo.domain.model.RequestOrder
import res.IdRes2

class OrderSelector(order: RequestOrder) {

	var order = order
		private set

	fun selectOrder(actionId: Int, onChangeOrder: (RequestOrder) -> Unit) {
		val newOrder = when (actionId) {
			IdRes2.ascending -> RequestOrder.ASCENDING
			IdRes2.descending -> RequestOrder.DESCENDING
			else -> throw IllegalArgumentException("Unexpected action id")
		}
		// Picking the order already in use neither changes state nor fires the callback.
		if (newOrder == order) return
		order = newOrder
		onChangeOrder(newOrder)
	}
}

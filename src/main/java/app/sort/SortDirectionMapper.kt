/*
 * Converts a domain request order into the app's sort direction, ascending to ASC and descending
 * to DESC.
 */
package app.sort

import com.torritor.cyvezo.domain.model.RequestOrder

/**
 * [RequestOrder]を[SortDirection]にマッピングする
 */
object SortDirectionMapper {
    fun toSortDirection(order: RequestOrder) : SortDirection = when(order) {
            RequestOrder.ASCENDING -> SortDirection.ASC
            RequestOrder.DESCENDING -> SortDirection.DESC
        }
}

/*
 * Fetches the whole FeedItemModel list in one call, emitted once.
 */
package app.repository3

import app.catalog.FeedItemModel
import io.reactivex.Single

interface ItemListRepository {
    fun fetchAll(): Single<List<FeedItemModel>>
}

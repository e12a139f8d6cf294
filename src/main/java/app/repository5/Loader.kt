/*
 * Provides feed items as a single asynchronous list load.
 */
package app.repository5

import app.catalog.FeedItemModel
import io.reactivex.Single

interface Loader {
	fun load(): Single<List<FeedItemModel>>
}

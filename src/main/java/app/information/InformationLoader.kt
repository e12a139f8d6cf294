/*
 * Serves the Loader's feed item list by returning the repository's fetchAll Single unchanged.
 */
package app.information

import app.catalog.FeedItemModel
import app.repository3.ItemListRepository
import app.repository5.Loader
import io.reactivex.Single

class InformationLoader (
    private val informationRepository: ItemListRepository
) : Loader {

    override fun load(): Single<List<FeedItemModel>> {
        return informationRepository.fetchAll()
    }

}

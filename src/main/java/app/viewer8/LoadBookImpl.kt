/*
 * Loads a viewer book for a BookId by branching on its kind. Episodes merge a GraphQL query with
 * the episode viewer model, volumes are translated by DownloadFactory, and magazines come straight
 * from their source. Every branch then passes through loadViewerForBook to restore the saved page.
 */
package app.viewer8

import app.billing2.LastReadPageRepository
import app.catalog.EpisodeViewerModel
import app.datasource.BookDataSource
import app.datasource.EpisodeDataSource
import app.datasource.MagazineDataSource
import app.datasource.SeriesDataSource
import app.download2.DownloadFactory
import app.graphql2.ApolloService
import app.graphql2.LoadEpisodeViewerQuery
import app.viewer2.AbstractViewerPages
import app.viewer2.ContentType
import app.viewer2.ViewerBook
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single
import java.util.Optional
import kotlinx.coroutines.rx2.rxSingle

class LoadBookImpl(
    private val loadEpisodeViewer: SeriesDataSource,
    private val loadVolume: EpisodeDataSource,
    private val loadMagazineViewer: MagazineDataSource,
    private val lastReadPageRepository: LastReadPageRepository,
    private val apolloService: ApolloService,
) :
    BookDataSource {

    override fun fetchBook(bookId: BookId): Single<ViewerBook> {
        return when (bookId.kind) {
            // The query data may be null, and an RxJava 2 Single cannot emit null, so the data is
            // wrapped in Optional and unwrapped back to null in toEpisodeViewer. The zip fails if
            // either source fails.
            ContentType.EPISODE -> Single
                .zip(
                    rxSingle { Optional.ofNullable(apolloService.queryLoadEpisodeViewer(EpisodeId(bookId.code))) },
                    loadEpisodeViewer.fetchSeries(bookId.code),
                    toEpisodeViewer()
                )

            ContentType.VOLUME -> loadVolume.fetchEpisode(bookId.code)
                .map(DownloadFactory::translate)
            ContentType.MAGAZINE -> loadMagazineViewer.fetchMagazine(MagazineId(bookId.code))
        }.flatMap(loadViewerForBook(bookId))
    }

    private fun toEpisodeViewer() =
        { graphQl: Optional<LoadEpisodeViewerQuery.QueryData>, viewer: EpisodeViewerModel ->
            DownloadFactory.createErrorResult(viewer, graphQl.orElse(null))
        }

    /**
     * With no saved page, toSingle emits the viewer unchanged; otherwise restoreLastReadPage
     * mutates that same viewer before it is emitted.
     */
    private fun loadViewerForBook(bookId: BookId) = { viewer: AbstractViewerPages ->
        lastReadPageRepository.observeLastReadPage(bookId)
            .map { viewer.apply { this.restoreLastReadPage(it) } }
            .toSingle(viewer)
    }
}

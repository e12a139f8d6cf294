/*
 * Searches works by the author's name, then keeps only the results whose author equals the
 * requested AuthorModel. Works by any other author that the name search returns are dropped. The
 * match uses equality of the whole model, not only the name.
 */
package app.series2

import com.torritor.cyvezo.domain.model.gen.AuthorModel
import io.reactivex.Single
import app.catalog.SeriesListModel
import app.repository3.WorkSearchRepository
import app.repository6.AuthorVolumeRepository

/**
 * 作者別の作品一覧を取得するリポジトリ
 */
class AuthorSeriesSearch(
    private val seriesSearchRepository: WorkSearchRepository,
) : AuthorVolumeRepository {

    /**
     * 指定された作者に関連する作品の一覧をリストとして取得します。
     *
     * @param author 作者情報を含む AuthorModel
     * @return 作者に関連する作品の一覧を含む SeriesListModel を Single 型で返します
     */
    override fun fetchAuthorVolumes(author: AuthorModel): Single<SeriesListModel> {
        return seriesSearchRepository.searchWorks(author.getAuthorName()).map { seriesList: SeriesListModel ->
            filterByAuthor(author, seriesList)
        }
    }

    private fun filterByAuthor(
        requestAuthor: AuthorModel,
        seriesList: SeriesListModel,
    ): SeriesListModel {
        // copy keeps the other fields of the search response and replaces only result. A filtered
        // list that ends up empty is still returned rather than raised as an error.
        return seriesList.copy(
            result = seriesList.result.filter { it.author == requestAuthor }
        )
    }
}

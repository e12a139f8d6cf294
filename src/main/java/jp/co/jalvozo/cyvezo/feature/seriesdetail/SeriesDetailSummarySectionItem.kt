package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.graphql2.SeriesDetailQuery
import app.navigation3.fnv1aHash
import app.theme.DaysTheme
import app.view.ComposeItem

/**
 * The series summary at the head of the page (SeriesDetailSummary): genre, magazine label, my-list
 * count, title and author. Taps go to the view model: the author opens the author's works, the
 * label opens the magazine (Zenvelix) or, for an original series, the magazine labels.
 */
internal data class SeriesDetailSummarySectionItem(
    private val series: SeriesDetailQuery.Data.Series,
    private val loadedMyListCount: Long,
    private val myListCount: LiveData<Long>,
    private val viewModel: SeriesDetailViewModel,
) : ComposeItem(fnv1aHash("SeriesDetailSummarySectionItem")) {

    @Composable
    override fun Content(position: Int) {
        // The count follows the my-list button: the loaded count until the view model emits.
        val count = myListCount.asFlow().collectAsState(initial = loadedMyListCount)
        DaysTheme {
            SeriesDetailSummary(
                series = series,
                subtitle = series.mainGenre?.name,
                price = count.value,
                onClickAuthor = viewModel::openAuthorPage,
                onClickMoreOriginal = viewModel::openMagazineLabelList,
                onClickMoreZenvelix = viewModel::openMagazineLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
        }
    }
}

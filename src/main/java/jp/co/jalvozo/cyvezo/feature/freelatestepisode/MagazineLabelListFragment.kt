/*
 * Shows the magazine label list for a child fragment whose ViewModel is owned by the parent
 * fragment, so both read the same load state. onCreateView hosts a Compose view that collects
 * uiState and keeps the most recent Loaded data. That data goes to MagazineLabelListContent, which
 * splits the banners into fixed-width rows and sends clicks back to the ViewModel. A spinner
 * appears only before any data has loaded, and screen tracking fires on each resume.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import app.analytics.event.FreeSerialMagazineList
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.fragment.app.viewModels
import app.graphql2.LatestEpisodesQuery
import app.view.ComposeViewFactory
import app.view.DrawableIds
import app.view.nestedScrollInterop
import app.view.NestedScrollInteropBox
import app.view.nestedScrollInteropForNonScrollable
import javax.inject.Inject
import app.theme.AppTheme

/**
 * 連載誌一覧画面
 */
internal class MagazineLabelListFragment : FreeLatestEpisodeHostFragmentBase() {

    // 親Fragmentと共有するViewModel
    private val viewModel: FreeLatestEpisodeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Kotlin throws if this lateinit property is read before injection, so it must be set before
     * onResume runs.
     */
    @Inject
    lateinit var screenTracker: ScreenTracker

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs it again.
        screenTracker.trackScreen(FreeSerialMagazineList)
    }

    @Composable
    private fun onCreateViewContent() {
        
        // This recomposes whenever the shared ViewModel emits a new state.
        val uiState by viewModel.uiState.collectAsState()
        
        // 前回成功時のデータを保持
        val lastSuccessData = remember { mutableStateOf<LatestEpisodesQuery.Data2?>(null) }
        
        // 成功時に前回成功時のデータを更新
        LaunchedEffect(uiState) {
            (uiState as? FreeLatestEpisodeLoadState.Loaded)?.data?.let { data ->
                lastSuccessData.value = data
            }
        }
        
        AppTheme {
            NestedScrollInteropBox {
                // Once Loaded data has arrived, it stays on screen through later non-Loaded
                // states. On the first composition with Loaded, this is still null until the
                // effect runs, so neither branch draws for that frame.
                val contentData = lastSuccessData.value
                if (contentData != null) {
                    MagazineLabelListContent(
                        data = contentData
                    )
                } else if (uiState !is FreeLatestEpisodeLoadState.Loaded) {
                    // The spinner shows only when nothing was kept and the state is not Loaded. A
                    // Loaded state with null data leaves the area empty.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .nestedScrollInteropForNonScrollable(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }

    /**
     * 連載誌一覧を表示するComposable
     *
     * データを受け取って表示するのみ
     *
     * @param data 連載誌データ
     */
    @Composable
    private fun MagazineLabelListContent(
        data: LatestEpisodesQuery.Data2
    ) {
        // The column count comes from resources. With 3 columns and 7 banners, chunked gives rows
        // of 3, 3 and 1.
        val spanCount = integerResource(R.integer.magazine_label_columns)
        val horizontalPadding = dimensionResource(DrawableIds.horizontalPadding)
        val spaceSize = dimensionResource(DrawableIds.itemSpacing)

        // A null banner list leaves only the header item.
        val magazineLabels = data.magazineBanners ?: emptyList()
        val rowChunks = magazineLabels.chunked(spanCount)

        LazyColumn(
            modifier = Modifier.nestedScrollInterop()
        ) {
            item(
                key = "header"
            ) {
                // ヘッダー
                MagazineLabelListSingletons.listHeaderLambda(this)
            }
            // Each row key joins its banners' databaseId values, for example "banner_row_a_b_c".
            // The key changes whenever a row's membership changes.
            items(
                rowChunks,
                key = { row ->
                    "banner_row_${row.joinToString("_") { it.databaseId }}"
                }
            ) { magazineLabelTriples ->
                Row(
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = spaceSize
                    ),
                    horizontalArrangement = Arrangement.spacedBy(spaceSize),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 on each banner splits the row width equally.
                    magazineLabelTriples.forEach { magazineLabel ->
                        MagazineBanner(
                            banner = magazineLabel,
                            { viewModel.onBannerClicked(it) },
                            Modifier.weight(1f)
                        )
                    }
                    // 指定の列数よりアイテム数が少ない場合も同じ幅になるように補填
                    repeat(spanCount - magazineLabelTriples.size) {
                        // With 3 columns, a last row of 1 banner gets 2 spacers, so the banner
                        // keeps one-third width instead of stretching.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view renders onCreateViewContent, which ties the list's lifetime to this
        // fragment's view.
        return ComposeViewFactory.createComposeView(this) {
            onCreateViewContent()
        }
    }
}

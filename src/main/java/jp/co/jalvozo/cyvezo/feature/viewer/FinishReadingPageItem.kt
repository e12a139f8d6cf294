/*
 * Binds the end-of-book page of the viewer as a Groupie RecyclerView item. bind hands the reading
 * state and the tap callbacks to the finish-reading view, then fills a Compose view with
 * back-matter recommendations driven by two StateFlows. Because of this, the recommendation block
 * updates by itself as those flows emit, without the item being rebound. In list diffs, the item
 * is identified by its state alone.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.binding.viewer.FinishReadingBinding
import hashing.fnv1aHash
import kotlinx.coroutines.flow.StateFlow
import app.series.featured.BackMatterRecommendContent
import app.series.featured.RecommendVisibility
import app.series.featured.SeriesTab
import app.sharing.Sharable
import app.theme.AppTheme

/**
 * Every instance passes the same hashed id to the superclass, so the adapter treats any two of
 * them as the same stable row.
 */
internal data class FinishReadingPageItem(
    private val state: FinishReading.FinishReadingState,
    private val backMatterRecommendPageStateFlow: StateFlow<RecommendVisibility?>,
    private val backMatterRecommendTabFlow: StateFlow<SeriesTab?>,
    private val viewerInsets: ViewerInsets?,
    private val onTapAddToMyList: (SeriesId, AuthorId) -> Unit,
    private val onTapRemoveFromMyList: (SeriesId) -> Unit,
    private val onTapShare: (Sharable) -> Unit,
    private val onTapLike: (SeriesId) -> Unit,
    private val onTapWriteComment: () -> Unit,
    private val onClickRecommendedSeries: (SeriesId, String, SeriesTab?) -> Unit,
    private val onSelectedTab: (SeriesTab) -> Unit
) : BindableItem<FinishReadingBinding>(
    "FinishReadingPage".fnv1aHash()
) {
    override fun bind(viewBinding: FinishReadingBinding, position: Int) {
        with(viewBinding.finishReadingPageView) {
            // The qualified receiver is needed because, inside with, the plain name state would
            // resolve to the view's own property.
            this.state = this@FinishReadingPageItem.state
            onAddToMyListButtonClick = onTapAddToMyList
            onRemoveFromMyListButtonClick = onTapRemoveFromMyList
            onLikeButtonClick = onTapLike
            onShareButtonClick = onTapShare
            onCommentActionButtonClick = onTapWriteComment
            // Only the top padding is replaced, with the viewer's top inset or 0 when there are no
            // insets; the other three sides keep their current values.
            setPadding(paddingLeft, viewerInsets?.top ?: 0, paddingRight, paddingBottom)
        }

        with(viewBinding.composeView) {
            setContent {
                // collectAsState recomposes this content each time the flow emits a new value, so
                // visibility and tab changes show up without a rebind.
                val backMatterRecommendPageState by backMatterRecommendPageStateFlow.collectAsState()
                val backMatterRecommendTab by backMatterRecommendTabFlow.collectAsState()

                // Recommendations are shown here only when they are not on their own page
                val stateValue = (backMatterRecommendPageState as? RecommendVisibility.VisibleState)
                    ?.takeIf { !it.isIndependentPage }
                    ?: return@setContent

                AppTheme {
                    BackMatterRecommendContent(
                        visibleState = stateValue,
                        selectedTab = backMatterRecommendTab,
                        onClickRecommendedSeries = onClickRecommendedSeries,
                        onSelectedTab = onSelectedTab,
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 24.dp)
                            .widthIn(max = 640.dp)
                    )
                }
            }
        }
    }

    /**
     * Returning a non-null payload lets RecyclerView rebind the existing view holder in place
     * instead of treating the change as a full replacement.
     */
    override fun getChangePayload(newItem: Item<*>): Item<*> {
        return newItem
    }

    override fun getLayout(): Int = ViewerLayoutIds.Finish

    override fun initializeViewBinding(view: View): FinishReadingBinding {
        return FinishReadingBinding.bind(view)
    }

    /**
     * Only state is compared, so two items with equal state but different flows or callbacks count
     * as the same item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is FinishReadingPageItem && state == other.state
    }
}

/*
 * Fills one recycled series header view in the series detail carousel from the model data, the
 * GraphQL series and the view model. `bind` runs top to bottom. It sets up the description text
 * with tap-to-expand, hosts the Compose summary, and picks the ticket or update-date area by
 * release state. It then re-registers the continue-reading observer and configures the summary
 * banner area. Two view tags carry state across rebinds: the description view's tag keeps its
 * collapsed line count, and the root view's tag keeps the current observer so it can be removed on
 * the next bind.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import app.carousel.ViewBindingCarouselModel
import app.catalog.BannerModel
import catalog.SeriesDetailModel
import seriesdetail.databinding.SeriesHeaderBinding
import app.graphql2.SeriesDetailQuery
import hashing.fnv1aHash
import app.view.CommonStrings
import release.ReleaseState
import release.asReleaseState
import strings.StringIds
import theme.DaysTheme
import widget.isEllipsized

/**
 * The carousel id comes from hashing a fixed string, so every instance gets the same id.
 * Data-class equality compares all constructor values, including the lambdas and the view model.
 */
data class SeriesDetailSummaryItem(
    private val content: SeriesDetailModel,
    private val series: SeriesDetailQuery.Data.Series,
    private val summaryAreaBannerSection: BannerState,
    private val isVideoRewardAvailable: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SeriesDetailViewModel,
    private val onTapBanner: (BannerModel) -> Unit,
    private val onTapSubscriptionBanner: () -> Unit,
    private val onTapFriendInvitationBanner:() -> Unit,
    private val onTapMylistBonusBanner: () -> Unit,
) : ViewBindingCarouselModel<SeriesHeaderBinding>(fnv1aHash("SeriesDetailSummaryItem")) {

    override val itemViewType: Int
        get() = SeriesDetailLayoutIds.summaryItem

    override fun bind(viewBinding: SeriesHeaderBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.viewModel = viewModel

        // 説明文
        viewBinding.descriptionTextView.let {
            // The first bind stores the layout's maxLines in the tag, and later binds restore it.
            // Without this, a view left expanded at 100 lines would be treated as collapsed at
            // 100. Example: layout maxLines 3 gives tag 3; after the user expands to 100, a rebind
            // resets it to 3.
            it.maxLines = (it.tag as? Int) ?: it.maxLines.also { lines -> it.tag = lines }
            // The runnable runs just before the next draw, after the text set below has been laid
            // out, so the ellipsis check sees the current description.
            OneShotPreDrawListener.add(
                /* view = */ it,
                /* runnable = */ DescriptionExpandOnPreDraw(view = it)
            )
        }
        viewBinding.descriptionTextView.text = content.series.description
        // Only a null description hides the view; any non-null string keeps it visible.
        viewBinding.descriptionTextView.visibility = content.series.description
            ?.let { View.VISIBLE } ?: View.GONE

        // 作品概要 署名など
        viewBinding.composeView.setContent {
            // This shows 0 until the LiveData delivers its first value.
            val myListCount = viewModel.myListCount.asFlow().collectAsState(initial = 0L)
            // The title is converted to plain text once per distinct title and reused across
            // recompositions.
            val description = remember(content.series.title) { content.series.title.toPlainText() }
            DaysTheme {
                SeriesDetailSummary(
                    series = series,
                    description = description,
                    myListCount = myListCount.value,
                    onSelectAuthor = viewModel::selectAuthor,
                    onTapFreeSerial = viewModel::navigateToFreeSerial,
                    onTapBarayome = viewModel::navigateToZenvelix,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }

        // Each release state configures the banner and ticket areas differently.
        when (val releaseState = series.asReleaseState()) {
            is ReleaseState.Scheduled -> {
                // For a scheduled series, the update-date view is shown with an empty ticket
                // state, and tapping it adds the series to My List.
                viewBinding.bannersArea.isBannerVisible = true
                viewBinding.bannersArea.ticketState =
                    TicketState.EmptyTicketState

                // 次回更新日
                viewBinding.bannersArea.composeView.setContent {
                    DaysTheme {
                        SeriesDetailDralaTecUsingView(
                            date = releaseState.date,
                            onTap = ::onUpdateDateTap
                        )
                    }
                }
            }
            is ReleaseState.Ongoing -> {
                // For an ongoing series, the ticket area is made visible, while the ticket state
                // and video-reward flag go to the banners area. The button reloads the view model.
                viewBinding.ticketArea.isBannerVisible = true
                viewBinding.bannersArea.ticketState = TicketState.asTicketState(content.ticket)
                viewBinding.bannersArea.setIsVideoRewardAvailable(isVideoRewardAvailable)
                viewBinding.ticketArea.composeView.setContent {
                    DaysTheme {
                        SeriesDetailDralaTecButton(
                            onTap = ::onButtonTap
                        )
                    }
                }
            }
            is ReleaseState.Finished -> {
                // For a finished series, only the ticket state and reward flag are set; no Compose
                // content or visibility flag is touched here.
                viewBinding.bannersArea.ticketState = TicketState.asTicketState(content.ticket)
                viewBinding.bannersArea.setIsVideoRewardAvailable(isVideoRewardAvailable)
            }
        }

        // The root tag holds the observer from the previous bind of this view. Removing it first
        // keeps a recycled view from collecting one extra observer per bind, each writing to the
        // same binding.
        @Suppress("UNCHECKED_CAST")
        (viewBinding.root.tag as? Observer<SeriesDetailReadingState?>)?.let {
            viewModel.continueReadingState.removeObserver(it)
        }
        // A free StartReading shows the free-read label, otherwise the start label.
        // ContinueReading shows its own label. ReadingUnavailable clears both the title and the
        // subtitle. The new observer is stored in the root tag for the next bind.
        viewModel.continueReadingState.observe(lifecycleOwner, Observer<SeriesDetailReadingState?> {
            when (it) {
                is SeriesDetailReadingState.StartReading -> {
                    viewBinding.title = context.getString(
                        if (it.isFree) CommonStrings.readFree else StringIds.startReading
                    )
                    viewBinding.subtitle = it.episodeTitle
                }
                is SeriesDetailReadingState.ContinueReading -> {
                    viewBinding.title = context.getString(StringIds.continueReading)
                    viewBinding.subtitle = it.episodeTitle
                }
                SeriesDetailReadingState.ReadingUnavailable -> {
                    viewBinding.title = null
                    viewBinding.subtitle = null
                }
            }
        }.also { viewBinding.root.tag = it })

        viewBinding.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View) = onOpenDetailTap(v)
        })

        viewBinding.summaryBannerArea.setTitle(object : View.OnClickListener {
            override fun onClick(v: View) = onFirstItemTap(v)
        })

        // A highlight banner is shown. A subscription banner is assigned but hidden. The remaining
        // state leaves the area as it was.
        when (val summary = summaryAreaBannerSection) {
            is BannerState.HighlightBanner -> {
                viewBinding.summaryBannerArea.banner = summary.banner
                viewBinding.summaryBannerArea.isVisible = true
                viewBinding.summaryBannerArea.setIsHidden(false)
            }
            is BannerState.SubscriptionBanner -> {
                viewBinding.summaryBannerArea.subscriptionBanner = SubscriptionBannerItem(
                    subscriptionBanner = summary.subscriptionBanner,
                    onTapSubscriptionBanner = onTapSubscriptionBanner,
                )
                viewBinding.summaryBannerArea.setIsHidden(true)
                viewBinding.summaryBannerArea.isVisible = false
            }
            is BannerState.OnlyPrimaryBannerOrNone -> {
                // nop
            }
        }
        // The area is marked hidden whenever either promotional banner applies.
        viewBinding.summaryBannerArea.setHidden(
            summaryAreaBannerSection.shouldShowFriendInvitationBanner() ||
                    summaryAreaBannerSection.shouldShowMylistBonusBanner()
        )
        // When both flags are true, the friend-invitation banner wins and the My List bonus banner
        // is not composed.
        if (summaryAreaBannerSection.shouldShowFriendInvitationBanner()) {
            viewBinding.summaryBannerArea.composeView.setContent {
                renderFriendInvitationBanner()
            }
        } else if (summaryAreaBannerSection.shouldShowMylistBonusBanner()) {
            viewBinding.summaryBannerArea.composeView.setContent {
                renderMylistBonusBanner()
            }
        }

        // This runs after the state-based setup above, so its container visibility is what
        // remains. If there is a first banner, it is shown; otherwise the content's subscription
        // banner container is shown.
        content.banners.firstOrNull().let {
            when {
                it != null -> {
                    viewBinding.summaryBannerArea.apply {
                        banner = it
                        bannerContainer.visibility = View.VISIBLE
                        subscriptionBannerContainer.visibility = View.GONE
                    }
                }
                else -> {
                    viewBinding.summaryBannerArea.apply {
                        subscriptionBanner = SubscriptionBannerItem(
                            subscriptionBanner = content.subscriptionBanner,
                            onTapSubscriptionBanner = onTapSubscriptionBanner
                        )
                        bannerContainer.visibility = View.GONE
                        subscriptionBannerContainer.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewBinding.bannersArea.readButtonArea.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) = onSubscribeTap(view = v)
        })

        // Pending binding variables (the view model, title and subtitle) are applied now, so a
        // recycled view does not draw stale values for a frame. The lifecycle owner is set
        // afterwards so LiveData used in the layout keeps updating.
        viewBinding.executePendingBindings()
        viewBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * With no banners, this returns without calling the callback.
     */
    private fun onFirstItemTap(view: View) {
        onTapBanner(content.banners.firstOrNull() ?: return)
    }

    /**
     * Animates maxLines between 100 and the collapsed count over 200 ms. Any value other than 100
     * counts as collapsed, so with a collapsed count of 3, the first tap animates 3 to 100 and the
     * next tap animates 100 back to 3.
     */
    class DescriptionExpandToggle(
        private val textView: TextView,
        private val collapsedMaxLines: Int
    ) :
        View.OnClickListener {
        override fun onClick(view: View) {
            ObjectAnimator.ofInt(
                textView,
                "maxLines",
                if (textView.maxLines == 100) collapsedMaxLines else 100
            ).apply {
                duration = 200L
                interpolator = AccelerateDecelerateInterpolator()
            }.start()

        }
    }

    /**
     * If the text fits, the view is made non-clickable and non-focusable. Otherwise the expand
     * toggle is attached, with the line count at draw time as the collapsed value.
     */
    class DescriptionExpandOnPreDraw(private val view: View) : Runnable {
        override fun run() {
            val textView = view as TextView
            if (textView.isEllipsized.not()) {
                textView.isClickable = false
                textView.isFocusable = false
                return
            }
            val maxLines = textView.maxLines
            textView.setOnClickListener(
                DescriptionExpandToggle(
                    textView = textView,
                    collapsedMaxLines = maxLines,
                )
            )
        }
    }

    /**
     * The view argument of `onSubscribeTap` is not used.
     */
    private fun onSubscribeTap(view: View?) { viewModel.addSeriesToMyList() }
    private fun onButtonTap() { viewModel.reload() }
    private fun onUpdateDateTap() { viewModel.addSeriesToMyList() }
    private fun onOpenDetailTap(view: View) { viewModel.navigateToSearch() }

    /**
     * The banner fills the width up to 326 by 72 dp, with its corners clipped to an 8 dp radius.
     */
    @Composable
    private fun renderMylistBonusBanner() {
            DaysTheme {
                showMyListBonusBanner(
                    onTapMylistBonusBanner,
                    Modifier
                        .sizeIn(maxWidth = 326.dp, maxHeight = 72.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                )
            }
    }

    /**
     * This uses the same size bounds and corner clipping as the My List bonus banner.
     */
    @Composable
    private fun renderFriendInvitationBanner() {
            DaysTheme {
                showFriendInvitationBanner(
                    onTapFriendInvitationBanner,
                    Modifier
                        .sizeIn(maxWidth = 326.dp, maxHeight = 72.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                )
            }
    }
}

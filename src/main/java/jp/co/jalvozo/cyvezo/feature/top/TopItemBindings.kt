package jp.co.jalvozo.cyvezo.feature.top

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import android.widget.ImageView
import app.viewmodel.BookSummary
import app.viewmodel.SeriesRanking
import com.torritor.cyvezo.domain.model.id.SeriesId
import android.widget.TextView
import ui.top.TopHeaderBinding
import ui.top.TopPagerBinding
import ui.top.TopRecyclerBinding
import ui.top.TopTabsBinding
import ui.top.TopTabsPagerBinding

// The home items name the views of the ui.top bindings by their roles; these are those views.

internal val TopTabsBinding.viewPager: ViewPager2 get() = pager
internal val TopTabsBinding.tabLayout: TabLayout get() = tabs
internal val TopTabsPagerBinding.viewPager: ViewPager2 get() = pager
internal val TopTabsPagerBinding.tabLayout: TabLayout get() = tabs
internal val TopPagerBinding.viewPager: ViewPager2 get() = pager
internal val TopRecyclerBinding.bannersRecyclerView: RecyclerView get() = recyclerView

// AdvertisedSeriesItem on top_header: the thumbnail, the subtitle line as the free label and the
// date line as the free episode count.
internal val TopHeaderBinding.thumbnailImageView: ImageView get() = thumbnail
internal val TopHeaderBinding.freeLabelTextView: TextView get() = subtitleText
internal val TopHeaderBinding.freeEpisodeCountTextView: TextView get() = dateText

// The data the home items read, by the names the items use.

/** The advertised series' id, author, free flag and free episode count (AdvertisedSeriesItem). */
internal val SeriesRanking.RankedSeries.seriesId: SeriesId get() = id
internal val SeriesRanking.RankedSeries.author: String? get() = price
internal val SeriesRanking.RankedSeries.isFree: Boolean? get() = thumbnailUrl
internal val SeriesRanking.RankedSeries.episodeCount: Int? get() = badge

/** The episode's comment count (CommentRankingEpisode). */
internal val BookSummary.Book.commentCount: Long? get() = price

package jp.co.jalvozo.cyvezo.feature.top

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import android.widget.ImageView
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

/*
 * Pages a series' purchased content into an episode-list tab and a volume-list tab through a
 * FragmentStatePagerAdapter that resumes only the visible fragment. Every position goes through
 * PagerTab.fromPosition, which picks the tab with that position and lets it build the fragment for
 * seriesId and its localized title.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.view.StringIds
import app.purchase.list.PurchasedEpisodeListFragment
import app.purchase.list.PurchasedVolumeListFragment

class SeriesPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val seriesId: SeriesId
) : FragmentStatePagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getItem(position: Int): Fragment {
        return PagerTab.fromPosition(position).createFragment(seriesId)
    }

    /**
     * The count comes from the enum, and the declared positions 0 and 1 cover exactly that range.
     */
    override fun getCount(): Int = PagerTab.entries.size

    override fun getPageTitle(position: Int): CharSequence =
        PagerTab.fromPosition(position).getTitle(context)

    /**
     * Each constant fixes its pager index explicitly instead of relying on declaration order, so a
     * new tab needs a unique position within 0 until entries.size.
     */
    private enum class PagerTab(val position: Int) {
        EPISODE_LIST(0) {
            override fun createFragment(seriesId: SeriesId): Fragment =
                PurchasedEpisodeListFragment.newInstance(seriesId)

            override fun getTitle(context: Context): String = context.getString(StringIds.episode_list_tab)
        },
        VOLUME_LIST(1) {
            override fun createFragment(seriesId: SeriesId): Fragment =
                PurchasedVolumeListFragment.newInstance(seriesId)

            override fun getTitle(context: Context): String = context.getString(StringIds.volume_list_tab)
        };

        abstract fun createFragment(seriesId: SeriesId): Fragment

        abstract fun getTitle(context: Context): String

        companion object {
            /**
             * Linear search by position; an index with no tab, such as 2, throws
             * IllegalStateException.
             */
            fun fromPosition(position: Int): PagerTab = entries
                .firstOrNull { it.position == position }
                ?: throw IllegalStateException("Undefined page position")
        }
    }
}

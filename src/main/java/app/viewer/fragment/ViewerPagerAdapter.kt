/*
 * Supplies the fragments of a paged book viewer, building each from the pages that the current
 * ViewerBook returns for the page mode at a pager position. Pager positions run in reverse of book
 * positions, so the first pager page is the last book page. The book arrives through setContent or
 * setBook, and until then the pager has no pages. setReloading brackets a data-set change so that
 * every existing fragment is dropped and rebuilt, and saved pager state is discarded by removing
 * the manager's fragments.
 */
package app.viewer.fragment

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.backlink.BackLinkPage
import app.viewer2.ViewerBook
import viewer.page.AdPage
import viewer.page.BackMatterRecommendPage
import viewer.page.FinishReadingPage
import viewer.page.FrontLinkPage
import viewer.page.ImagePage
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.AdPageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.BackMatterRecommendPageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.DoublePageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragmentArgs
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.AdPageFragment2 as FrontLinkPageFragment
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.SinglePageFragment
import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragment
import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageFragmentArgs

class ViewerPagerAdapter(
    private val fragmentManager: FragmentManager,
    val mode: ViewerBook.PageMode,
    private val context: Context
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * While true, getItemPosition reports every fragment as gone.
     */
    private var needsRefresh: Boolean = false
    /**
     * Null until a book is set; getCount is then 0 and getItem fails.
     */
    private var content: ViewerBook? = null

    /**
     * Maps a pager position to a book position as count - (position + 1), clamped to 0..count;
     * with 10 pages, position 0 gives 9 and position 9 gives 0.
     */
    private fun reversePosition(position: Int): Int {
        return position
            .plus(1)
            .unaryMinus()
            .plus(count)
            .coerceIn(0, count)
    }

    override fun getItem(position: Int): Fragment {
        val reversedPosition = reversePosition(position)
        // A missing book also ends here with an error.
        val pages = content?.getPagesForMode(reversedPosition, mode) ?: error("Unexpected page count")
        return when (pages.size) {
            // Two pages form a spread; both must be ImagePage or the cast throws.
            2 -> DoublePageFragment.FACTORY.newInstance(pages[0] as ImagePage, pages[1] as ImagePage)
            1 -> when (val page = pages.single()) {
                is FrontLinkPage ->
                    FrontLinkPageFragment.newInstance(page)
                is BackLinkPage ->
                    BackLinkPageFragment().also {
                        // The back-link fragment also receives the whole book and its title.
                        it.arguments = BackLinkPageFragmentArgs(page, checkNotNull(content), checkNotNull(content).title).toBundle()
                    }
                is AdPage ->
                    AdPageFragment.newInstance(page.adUnitKey)
                is ImagePage -> {
                    SinglePageFragment.FACTORY.newInstance(page)
                }
                is FinishReadingPage -> {
                    FinishReadingPageFragment().also {
                        it.arguments = FinishReadingPageFragmentArgs(page).toBundle()
                    }
                }
                is BackMatterRecommendPage -> {
                    BackMatterRecommendPageFragment()
                }
                else ->
                    error("Unexpected page type.")
            }
            else -> error("Unexpected page count")
        }
    }

    /**
     * Returns the fragment at [position], creating a new one if the pager has none.
     */
    fun getFragmentAt(viewPager: ViewPager, position: Int): Fragment {
        val reversedPosition = reversePosition(position)
        // instantiateItem on a FragmentStatePagerAdapter adds a new fragment through a pending
        // transaction, which finishUpdate then commits.
        val fragment = instantiateItem(viewPager, reversedPosition) as? Fragment
        return if (fragment != null) {
            finishUpdate(viewPager)
            fragment
        } else {
            getItem(reversedPosition)
        }
    }

    fun setContent(newContent: ViewerBook?) {
        content = newContent
    }

    fun setNeedsRefresh(newValue: Boolean) {
        needsRefresh = newValue
    }

    /** The book whose pages the pager shows. */
    fun setBook(book: ViewerBook) = setContent(book)

    /** Set around a data-set change that must rebuild every page fragment. */
    fun setReloading(reloading: Boolean) = setNeedsRefresh(reloading)

    override fun getCount(): Int {
        return content?.getPageCount(mode) ?: 0
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the ViewPager destroy and recreate the item on notifyDataSetChanged.
        return if (needsRefresh) POSITION_NONE else super.getItemPosition(obj)
    }

    // Saved pager state is ignored.
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Every fragment held by this manager is removed, not only pager pages;
        // commitAllowingStateLoss lets this run even after the host has saved its state.
        fragmentManager.fragments.forEach { f ->
            fragmentManager.beginTransaction().remove(f).commitAllowingStateLoss()
        }
    }
}

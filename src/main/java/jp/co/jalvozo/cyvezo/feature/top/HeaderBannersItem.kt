/*
 * Shows the header banners in a ViewPager2 that turns one page every three seconds while the
 * lifecycle owner is started. bind attaches a BannerAdapter, restores the page saved by the last
 * unbind and registers a callback that pauses auto-scroll during drags and settles and restarts it
 * when idle, then starts scrolling. unbind saves the page, unregisters that callback and stops the
 * job. The job, saved page and callback are held in the item itself, so they carry over between
 * binds of the same instance.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import app.navigation3.fnv1aHash as fnv1aId
import ui.top.TopPagerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.viewmodel.Episode
import java.util.concurrent.TimeUnit

@Suppress("MagicNumber")
data class HeaderBannersItem(
    private val lifecycleOwner: LifecycleOwner,
    private val banners: List<Episode>,
    private val onClickItem: (Episode) -> Unit,
) : BindableItem<TopPagerBinding>("HeaderBannersItem".fnv1aId()) {

    private var autoScrollJob: Job? = null
    /**
     * Page to restore on the next bind; it stays null until the first unbind.
     */
    private var savedPageIndex: Int? = null
    /**
     * Kept so that unbind removes the same callback object that bind registered.
     */
    private var pageChangeCallback: OnPageChangeCallback? = null

    companion object {
        /**
         * 3 seconds, which is 3000 ms between automatic page turns.
         */
        private val AUTO_SCROLL_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(3)
    }

    override fun getLayout(): Int = TopLayoutIds.headerBannersItem

    override fun initializeViewBinding(view: View): TopPagerBinding = TopPagerBinding.bind(view)

    override fun bind(viewBinding: TopPagerBinding, position: Int) {
        val context = viewBinding.root.context

        setupPager(context, viewBinding.viewPager)
        // Runs after the adapter is attached, because ViewPager2 ignores setCurrentItem while it
        // has no items; false jumps to the page without animation.
        savedPageIndex?.let { viewBinding.viewPager.setCurrentItem(it, false) }

        val callback = object : OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Idle restarts the timer from zero, so a manual swipe gets a full interval before
                // the next turn. The settle caused by an automatic turn also cancels the job, and
                // the idle that follows starts a new one.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    viewBinding.viewPager.startAutoScroll()
                } else {
                    stopAutoScroll()
                }
            }
        }
        viewBinding.viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

        // Starts the first cycle at once, since no state change arrives until the pager moves.
        viewBinding.viewPager.startAutoScroll()
    }

    override fun unbind(viewHolder: GroupieViewHolder<TopPagerBinding>) {
        super.unbind(viewHolder)

        savedPageIndex = viewHolder.binding.viewPager.currentItem
        pageChangeCallback?.let { viewHolder.binding.viewPager.unregisterOnPageChangeCallback(it) }
        stopAutoScroll()
    }

    private fun setupPager(context: Context, viewPager: ViewPager2) {
        BannerAdapter(
            banners = banners,
            onClickItem = onClickItem,
        ).attach(lifecycleOwner, viewPager)
        // Keeps three pages laid out on each side so the neighbours that peek in are drawn.
        viewPager.offscreenPageLimit = 3
        val pageMarginPx = context.resources.getDimensionPixelOffset(TopDimenIds.bannerPageMargin)
        // With an offset of 20 px and a margin of 10 px, the page at position 1 moves 50 px left
        // and the page at -1 moves 50 px right.
        val offsetPx = context.resources.getDimensionPixelOffset(TopDimenIds.bannerPageOffset)
        // Pull neighbouring pages towards the current one so that they peek in at the sides.
        viewPager.setPageTransformer { page, position ->
            page.translationX = -position * (offsetPx * 2 + pageMarginPx)
        }
    }

    private fun ViewPager2.startAutoScroll() {
        // Cancels any earlier job first, so repeated starts don't leave two loops running.
        autoScrollJob?.cancel()

        // launchWhenStarted suspends the loop while the owner is below STARTED, so it pauses in
        // the background instead of ending. Only cancellation ends it.
        autoScrollJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
            while (true) {
                delay(AUTO_SCROLL_INTERVAL_MILLIS)
                // The current page is read on every turn, so a manual swipe moves the base.
                // ViewPager2 clamps the target to the last index, so on the last page the call
                // changes nothing.
                val nextItem = currentItem + 1
                setCurrentItem(nextItem, true)
            }
        }
    }

    private fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    /**
     * A non-null payload lets RecyclerView update the existing holder instead of animating in a
     * replacement.
     */
    override fun getChangePayload(newItem: Item<*>): Any? = newItem
}

/*
 * Shows a horizontal list of banners that scrolls by itself, as one row of a Groupie list. bind
 * installs a HorizontalLoopLayoutManager and the shared banners adapter, and adds a touch listener
 * that pauses scrolling while a finger is down or moving and restarts it on release or cancel.
 * When the view is attached, the saved position is restored and scrolling starts. When it is
 * detached, scrolling stops and the position is saved. The saved position and the running job
 * belong to this item instance, not to the view holder.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ui.top.TopRecyclerBinding
import jp.co.jalvozo.cyvezo.view.HorizontalLoopLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.navigation3.fnv1aHash

/**
 * バナー
 */
data class HorizontalAutoScrollingBannersItem(
    private val lifecycleOwner: LifecycleOwner,
    private val bannersAdapter: GroupAdapter<*>,
) : BindableItem<TopRecyclerBinding>(fnv1aHash("HorizontalAutoScrollingBannersItem")) {
    /**
     * At most one scroll loop is tracked, because each start cancels the previous job before
     * launching a new one.
     */
    private var autoScrollJob: Job? = null
    /**
     * Starts at position 0 with offset 0, so the first attach scrolls to the first item with no
     * shift.
     */
    private val scrollPosition = ScrollPosition()

    private fun restoreScrollPosition(recyclerView: RecyclerView) {
        // If the layout manager is any other type, nothing is restored.
        val layoutManager = recyclerView.layoutManager as? HorizontalLoopLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(scrollPosition.position, scrollPosition.offset)
    }

    private fun saveScrollPosition(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as? HorizontalLoopLayoutManager ?: return
        // For example, if the first item is at position 3 with its left edge at -120px, then
        // restoring later scrolls back to position 3 with offset -120. If that view cannot be
        // found, the offset falls back to 0.
        val firstItemPosition = layoutManager.getFirstPosition()
        val firstItemView = layoutManager.findViewByPosition(firstItemPosition)
        val leftOffset = firstItemView?.left ?: 0
        scrollPosition.update(firstItemPosition, leftOffset)
    }

    private fun startAutoScroll(recyclerView: RecyclerView) {
        autoScrollJob?.cancel()

        // The block only runs while the lifecycle is at least STARTED, and it ends when the
        // lifecycle scope is cancelled.
        autoScrollJob = lifecycleOwner.lifecycleScope.launchWhenStarted {
            // 2px every 15ms is about 133px per second.
            val scrollSpeedPxPerFrame = 2
            val frameIntervalMs = 15L

            delay(frameIntervalMs)
            // The loop never ends by itself. Only cancellation stops it.
            while (true) {
                recyclerView.scrollBy(scrollSpeedPxPerFrame, 0)
                delay(frameIntervalMs)
            }
        }
    }

    private fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    override fun bind(viewBinding: TopRecyclerBinding, position: Int) {
        viewBinding.bannersRecyclerView.layoutManager = HorizontalLoopLayoutManager()
        viewBinding.bannersRecyclerView.adapter = bannersAdapter
        // Touching pauses scrolling so the user can drag, and lifting a finger or a cancelled
        // gesture resumes it.
        viewBinding.bannersRecyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> stopAutoScroll()

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> startAutoScroll(viewBinding.bannersRecyclerView)
                else -> { }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still handles the
            // drag or fling itself.
            false
        }
    }

    override fun initializeViewBinding(view: View): TopRecyclerBinding = TopRecyclerBinding.bind(view)

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<TopRecyclerBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        restoreScrollPosition(viewHolder.binding.bannersRecyclerView)
        startAutoScroll(viewHolder.binding.bannersRecyclerView)
    }

    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<TopRecyclerBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        // Scrolling stops before the position is read, so no further frame can move the list after
        // it is saved.
        stopAutoScroll()
        saveScrollPosition(viewHolder.binding.bannersRecyclerView)
    }

    override fun getChangePayload(newItem: Item<*>): Any? = newItem

    override fun getLayout(): Int = R.layout.top_recycler

    private inner class ScrollPosition {
        var position = 0
            private set
        var offset = 0
            private set

        fun update(position: Int, offset: Int) {
            this.position = position
            this.offset = offset
        }
    }
}

package pagecallback

import androidx.viewpager2.widget.ViewPager2
import jp.co.jalvozo.cyvezo.view.viewpager.currentLoopItem
import jp.co.jalvozo.cyvezo.view.viewpager.getLoopAdapter
import jp.co.jalvozo.cyvezo.view.viewpager.toDefaultLoopPosition

/**
 * Keeps a looping pager away from its ends: once a scroll settles in the first or the last repeat
 * of the loop, the pager jumps, without animation, to the same item in the middle repeat, so the
 * user can keep swiping both ways.
 */
class LoopPageCallback(private val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        if (state != ViewPager2.SCROLL_STATE_IDLE) return
        val adapter = pager.getLoopAdapter()
        val loopSize = adapter.getLoopSize()
        if (loopSize <= 0) return
        val repeat = pager.currentItem / loopSize
        if (repeat == 0 || repeat >= adapter.getRepeatCount() - 1) {
            pager.setCurrentItem(pager.toDefaultLoopPosition(pager.currentLoopItem()), false)
        }
    }
}

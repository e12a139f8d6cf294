/*
 * This couples a ViewPager2 with a SwipeRefreshLayout, so a page scroll cannot also start a
 * pull-to-refresh.
 */
package app.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * ページ切り替えの途中(SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING)には
 * 連携するSwipeRefreshLayoutのスワイプを無効化し、終了時(SCROLL_STATE_IDLE)に再度有効化します。
 * 更新中は有効状態を変更しません。
 */
fun ViewPager2.bindSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout) {
    val registeredOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // The enabled state changes only on scroll-state events, so if a refresh ends while
            // the pager is not idle, the layout keeps its old state until the next event.
            if (!swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isEnabled = state == ViewPager2.SCROLL_STATE_IDLE
            }
        }
    }
    registerOnPageChangeCallback(registeredOnPageChangeCallback)
}

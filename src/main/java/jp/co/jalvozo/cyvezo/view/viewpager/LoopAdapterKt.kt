/*
 * Maps between ViewPager2 page positions and positions inside one loop of a LoopAdapter, and ties
 * a LoopAdapter to a lifecycle. A loop position is the page position modulo the loop size. The
 * default loop starts at loop size times half the repeat count, so the pager starts mid-range. On
 * create, the pager jumps to the same item in the default loop and a LoopPageCallback is
 * registered. On destroy, that callback is removed.
 */
package jp.co.jalvozo.cyvezo.view.viewpager

import pagecallback.LoopPageCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

/**
 * 無限ループするViewPager2を作成するのに必要な Adapter と LifecycleOwner と ViewPager2 を接続する。
 */
internal fun attachLoopAdapter(
    adapter: LoopAdapter<*>,
    lifecycle: Lifecycle,
    pager: ViewPager2
) = observeLifecycle(adapter, lifecycle, pager)

/**
 * 現在の無限ループViewPagerアイテムのポジション(ループ内)を取得する。
 */
internal fun ViewPager2.currentLoopItem() = getLoopAdapter().toLoopPosition(currentItem)

/**
 * 現在の無限ループViewPagerの最初のアイテムのポジションを取得する。
 */
internal fun ViewPager2.firstItemInCurrentLoop() = currentItem - currentLoopItem()

/**
 * 初期表示時にループの真ん中に表示するためにポジションを取得する。
 */
internal fun ViewPager2.firstItemInDefaultLoop() =
    getLoopAdapter().getLoopSize() * (getLoopAdapter().getRepeatCount() / 2)

/**
 * 無限ループ対応のアダプター(LoopAdapter) を取得する。
 */
internal fun ViewPager2.getLoopAdapter(): LoopAdapter<*> {
    val adapter = this.adapter
    // Any pager without a LoopAdapter fails here, including one with no adapter set, so the
    // adapter must be assigned before any helper below is used.
    if (adapter !is LoopAdapter<*>) {
        throw IllegalArgumentException("LoopTabLayoutMediator needs LoopAdapter")
    }
    return adapter
}

/**
 * ViewPager2のページ位置をアダプターのループ内の位置に変換する。
 * @param position ViewPager2のページ位置
 * @return ループしたアダプターのN回目のアイテムの位置(0～)を返す。
 * もし、アダプターのアイテムが0(ない)場合は、-1を返す。
 */
internal fun <T> LoopAdapter<T>.toLoopPosition(position: Int) =
    if (getLoopSize() > 0) position % getLoopSize() else -1

/**
 * デフォルトループの位置を取得する。
 * @param positionInLoop アダプターのループ内の位置を表す (0～)
 * @return デフォルトループの位置
 */
internal fun ViewPager2.toDefaultLoopPosition(positionInLoop: Int): Int =
    firstItemInDefaultLoop() + positionInLoop

/**
 * 現在のループ位置を取得する。
 * @param positionInLoop アダプターのループ内の位置を表す (0～)
 * @return 現在のループ位置
 */
internal fun ViewPager2.toCurrentLoopPosition(positionInLoop: Int): Int =
    firstItemInCurrentLoop() + positionInLoop

/**
 * LoopAdapterの Create, Destroy イベントを pager と接続する
 */
private fun <T> observeLifecycle(adapter: LoopAdapter<T>, lifecycle: Lifecycle, pager: ViewPager2) {
    val callback = LoopPageCallback(pager)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // With a loop size of 0, currentLoopItem returns -1 and the jump is skipped. For
            // example, loop size 5, repeat count 100 and current item 3 give loop item 3 and new
            // item 250 + 3 = 253.
            if (pager.currentLoopItem() != -1) {
                pager.setCurrentItem(pager.toDefaultLoopPosition(pager.currentLoopItem()), false)
            }
            // The callback is registered only after the recentering jump and is unregistered in
            // onDestroy, so it is paired with this lifecycle.
            pager.registerOnPageChangeCallback(callback)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            pager.unregisterOnPageChangeCallback(callback)
        }
    })
}

package jp.co.jalvozo.cyvezo.view.viewpager

/**
 * 無限ループするアダプター: ループ 1 周分のアイテム数 (getLoopSize) を getRepeatCount 周並べる。
 * ViewPager2 のページ位置 position はループ内の位置 position % getLoopSize() のアイテムを表す。
 */
interface LoopAdapter<T> {

    /** ループ 1 周分のアイテム数. */
    fun getLoopSize(): Int

    /** ループを並べる周数. 初期表示はその真ん中の周 (firstItemInDefaultLoop). */
    fun getRepeatCount(): Int = DEFAULT_REPEAT_COUNT

    /** ループ内の位置のアイテム ID. */
    fun getLoopItemId(loopPosition: Int): Long

    companion object {
        const val DEFAULT_REPEAT_COUNT = 100
    }
}

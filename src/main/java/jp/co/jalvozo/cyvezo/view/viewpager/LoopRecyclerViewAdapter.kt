/*
 * Base RecyclerView adapter that repeats getLoopSize() items getRepeatCount() times and turns each
 * page position into a loop position before asking subclasses for ids and bindings. attach must
 * run before the adapter reaches a RecyclerView, or onAttachedToRecyclerView throws.
 */
package jp.co.jalvozo.cyvezo.view.viewpager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * RecyclerViewのアダプターを無限ループを対応させる
 * LifeCycleOwnerと接続して同期をとる。
 */
abstract class LoopRecyclerViewAdapter<VH : RecyclerView.ViewHolder, T>
    : RecyclerView.Adapter<VH>(), LoopAdapter<T> {

    /**
     * アタッチされたかどうか
     */
    private var attached: Boolean = false

    /**
     * ViewPagerのアイテム数を取得する。
     */
    final override fun getItemCount(): Int = getLoopSize() * getRepeatCount()

    /**
     * アイテムIDを取得する。
     */
    final override fun getItemId(position: Int): Long {
        // Repeats of one loop item share an id: with loop size 4, pages 1, 5 and 9 all map to loop
        // position 1.
        return getLoopItemId(toLoopPosition(position))
    }

    /**
     * LifecycleOwner, ViewPager2 と接続する
     */
    fun attach(lifecycleOwner: LifecycleOwner, viewPager: ViewPager2) {
        // The flag is set before the adapter is installed, because installing it attaches the
        // adapter to the pager's RecyclerView and triggers the check below.
        attached = true
        viewPager.adapter = this
        attachLoopAdapter(this, lifecycleOwner.lifecycle, viewPager)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // After destroy, any new attach to a RecyclerView throws until attach is called
                // again.
                attached = false
            }
        })
    }

    /**
     * RecyclerViewにアタッチ
     * @throws IllegalStateException もし、LoopRecyclerViewAdapter の attach(LifecycleOwner, ViewPager2) が 呼ばれなかった場合は、IllegalStateExceptionをスローする。
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!attached) {
            throw IllegalStateException("LoopRecyclerViewAdapter need to call attach(LifecycleOwner, ViewPager2)")
        }
    }

    /**
     * ViewPagerのアイテムを更新する。
     */
    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindLoopViewHolder(holder, toLoopPosition(position))
    }

    /**
     * ViewPager のアイテムを更新する。
     */
    abstract fun bindLoopViewHolder(holder: VH, positionInLoop: Int)
}

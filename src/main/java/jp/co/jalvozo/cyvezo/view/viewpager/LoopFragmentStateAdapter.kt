package jp.co.jalvozo.cyvezo.view.viewpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * フラグメントのアダプターを無限ループを対応させる
 * LifeCycleOwnerとViewPager2のLifecycleと接続して同期をとる。
 */
abstract class LoopFragmentStateAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment), LoopAdapter<Fragment> {

    /**
     * アタッチされたかどうか
     */
    private var attached: Boolean = false

    /**
     * ループアダプターのフラグメントを生成する
     * @param loopPosition アダプターのループ位置
     */
    abstract fun createLoopFragment(loopPosition: Int): Fragment

    /**
     * 無限ループに対応するフラグメントを生成する
     * @param position ViewPager2のページ位置
     */
    final override fun createFragment(position: Int): Fragment =
        createLoopFragment(toLoopPosition(position))

    /**
     * ページ数を取得する
     */
    final override fun getItemCount(): Int = getLoopSize() * getRepeatCount()

    /**
     * アイテムIDを取得
     */
    final override fun getItemId(position: Int): Long {
        // Ids come from the page position, so each repeat of an item gets its own id.
        return position.toLong()
    }

    /**
     * LifecycleOwner, ViewPager2 と接続する
     */
    fun attach(lifecycleOwner: LifecycleOwner, viewPager: ViewPager2) {
        // This must be set before the adapter is assigned, because assigning it calls
        // onAttachedToRecyclerView, which throws while this is false.
        attached = true
        viewPager.adapter = this
        // This hooks up repositioning and the page callback to this lifecycle.
        attachLoopAdapter(this, lifecycleOwner.lifecycle, viewPager)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // After destroy, attaching this adapter to a pager again throws until attach is
                // called anew.
                attached = false
            }
        })
    }

    /**
     * RecyclerViewにアタッチ
     * @throws IllegalStateException もし、LoopFragmentStateAdapter の attach(LifecycleOwner, ViewPager2) が 呼ばれなかった場合は、IllegalStateExceptionをスローする。
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!attached) {
            throw IllegalStateException("LoopFragmentStateAdapter need to call attach(LifecycleOwner, ViewPager2)")
        }
    }
}

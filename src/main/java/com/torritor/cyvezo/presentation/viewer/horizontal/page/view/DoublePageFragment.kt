/*
 * Shows a right and an optional left ImagePage together in one pager page, and passes touch and
 * scale gestures on to the layout's scalable frame. newInstance stores the right page under
 * "page1" and the left one under "page2". onCreate reads both back, and onViewCreated, which the
 * fragment lifecycle runs after onCreate, hands each to loadImage with its own image, progress and
 * apology views. While no view exists, each gesture handler does nothing, and those that return a
 * value return false.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.viewer.ViewerPageDataBinding
import app.viewer.fragment.ImagePageFragment
import jp.co.jalvozo.cyvezo.feature.viewer.R
import viewer.page.ImagePage

/**
 *漫画を2枚1組で表示するフラグメントクラス
 */
internal class DoublePageFragment : ImagePageFragment(R.layout.fragment_viewer_double_page) {

    /**
     * ファクトリメソッド
     * @param rightPage 右側に表示するための ImagePage データ
     * @param leftPage 左側に表示するための ImagePage データ
     * @return Fragment
     */
    companion object FACTORY {
        /**
         * leftPage may be null, which leaves the second slot empty: putParcelable stores the null
         * and getParcelable later returns null for it.
         */
        fun newInstance(rightPage: ImagePage, leftPage: ImagePage?) = DoublePageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("page1", rightPage)
                putParcelable("page2", leftPage)
            }
        }
    }

    /**
     * Set only in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var page1: ImagePage
    private var page2: ImagePage? = null

    /**
     * Cleared rather than disposed in onDestroyView, so the same container stays usable if the
     * fragment later creates a new view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onScaleBegin(focusX: Float, focusY: Float): Boolean {
        // bind returns the existing binding when the view is already bound. The null check on view
        // covers gestures that arrive before onViewCreated or after onDestroyView.
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onScaleBegin(focusX, focusY)
    }

    override fun onScale(scaleFactor: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onScale(scaleFactor)
    }

    override fun onDown(x: Float, y: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onDown(x, y)
    }

    override fun onShowPress() {
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(view ?: return)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.scalableFrame.onShowPress()
    }

    override fun onLongPress() {
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(view ?: return)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.scalableFrame.onLongPress()
    }

    override fun onFling(velocityX: Float, velocityY: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onFling(velocityX, velocityY)
    }

    override fun onScroll(distanceX: Float, distanceY: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onScroll(distanceX, distanceY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // this.view is already set when onViewCreated runs, so the early return guards only the
        // nullable type here.
        val binding = DataBindingUtil.bind<ViewerPageDataBinding>(this.view ?: return)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.run {
            // page1 always fills the bottom set of views. The top set is filled only when page2
            // exists, so for a null left page this method leaves the top views untouched.
            loadImage(page1, imageBottom, progressBottom, apologyBottom)
            page2?.let {
                loadImage(it, imageTop, progressTop, apologyTop)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments mean the fragment was not built through newInstance. A null right page
        // fails at once, while a null left page is accepted.
        val args = arguments ?: throw IllegalStateException("Argument is not found")
        page1 = args.getParcelable("page1") ?: throw IllegalArgumentException("Required value was null.")
        page2 = args.getParcelable("page2")
    }
}

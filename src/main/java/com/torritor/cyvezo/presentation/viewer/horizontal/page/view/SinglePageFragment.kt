/*
 * Shows one ImagePage in a pager page and passes touch and scale gestures on to the layout's
 * scalable frame. newInstance stores the page under "page", and onCreate reads it back into the
 * lateinit field. onViewCreated, which the fragment lifecycle runs after onCreate, hands the page
 * to loadImage with the image view, the progress bar and the included layout binding. Each gesture
 * handler rebinds the current view on every call and forwards to the frame. While no view exists,
 * it does nothing, and those that return a value return false.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.viewer.ViewerStatusDataBinding
import app.viewer.fragment.ImagePageFragment
import jp.co.jalvozo.cyvezo.feature.viewer.R
import viewer.page.ImagePage

/**
 * 漫画を1枚表示するフラグメントクラス
 * @property page 表示するための ImagePage データ
 */
class SinglePageFragment : ImagePageFragment(R.layout.fragment_viewer_status) {

    /**
     * ファクトリメソッド
     * @param page 表示する ImagePage データ
     * @return Fragment
     */
    companion object FACTORY {
        /**
         * The page travels as a Parcelable argument, so it is restored from the arguments when the
         * fragment is recreated.
         */
        fun newInstance(page: ImagePage) = SinglePageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("page", page)
            }
        }
    }

    /**
     * Public but set only in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var page: ImagePage

    /**
     * clear() disposes the current members but leaves the container open for a later view of the
     * same fragment.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onScaleBegin(focusX: Float, focusY: Float): Boolean {
        // bind reuses the binding already attached to the view. A null view returns false, so the
        // gesture is reported as not handled.
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onScaleBegin(focusX, focusY)
    }

    override fun onScale(scaleFactor: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onScale(scaleFactor)
    }

    override fun onDown(x: Float, y: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onDown(x, y)
    }

    override fun onShowPress() {
        // Handlers without a result just return when there is no view.
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(view ?: return)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.scalableFrame.onShowPress()
    }

    override fun onLongPress() {
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(view ?: return)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.scalableFrame.onLongPress()
    }

    override fun onFling(velocityX: Float, velocityY: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onFling(velocityX, velocityY)
    }

    override fun onScroll(distanceX: Float, distanceY: Float): Boolean {
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(view ?: return false)!!
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.scalableFrame.onScroll(distanceX, distanceY)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout here is fragment_viewer_status, so the binding type differs from the
        // double-page fragment, but the gesture forwarding works the same way.
        val binding = DataBindingUtil.bind<ViewerStatusDataBinding>(this.view ?: return)!!
        binding.lifecycleOwner = viewLifecycleOwner
        binding.run {
            // includedBinding fills the slot that the double-page fragment fills with its apology
            // views.
            loadImage(page, imageView, progressBar, includedBinding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments ?: throw IllegalStateException("Argument is not found")
        // A null or missing page fails at once in onCreate, so onViewCreated can read page without
        // a check.
        page = args.getParcelable("page") ?: throw IllegalArgumentException("Required value was null.")
    }
}

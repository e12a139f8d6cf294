/*
 * Shows one full-page ad for a FrontLinkPage passed in through the fragment arguments, inside the
 * horizontal viewer. onCreate must read the page before onViewCreated binds the layout, loads the
 * ad image and wires the click area. Views are tracked on every resume and clicks are tracked
 * before navigating, both through the ViewModel shared with the viewer container. The click area
 * is resized to a fraction of the image height whenever the image grows.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import app.analytics.AnalyticsService
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import databinding.AdPageBinding
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel
import jp.co.jalvozo.cyvezo.feature.viewer.navigateFromUri
import jp.co.jalvozo.cyvezo.feature.viewer.findViewerContainer
import layout.ActivityViewModels
import app.analytics.event.EventListener
import viewer.page.FrontLinkPage
import res.R

class AdPageFragment2 : Hilt_PageTextFragment(
        R.layout.ad_page
) {

    companion object {
        /**
         * Stores the page under the "page" key that onCreate reads back, so this factory is how
         * the fragment gets its content.
         */
        fun newInstance(page: FrontLinkPage): AdPageFragment2 {
            return AdPageFragment2().apply {
                arguments = Bundle().apply {
                    putParcelable("page", page)
                }
            }
        }
    }

    /**
     * Set in onCreate from the arguments; reading it before then throws.
     */
    lateinit var page: FrontLinkPage

    lateinit var tracker: EventListener

    lateinit var lifecycleHelper: AnalyticsService

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Scoped to the viewer container rather than this fragment, so every page fragment tracks
     * through the same instance.
     */
    private val viewModel: ViewerContainerViewModel by viewModels(ownerProducer = { findViewerContainer() })

    /**
     * Tracking happens before navigation, so the click is recorded even though navigation may
     * leave this screen.
     */
    private fun onAdClicked(url: String, v: View) {
        viewModel.trackLinkClick(page)
        openUrl(url)
    }

    private fun onAdLayoutChanged(
            binding: AdPageBinding,
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
    ) {
        // Runs only when the height grows, e.g. 0 to 1200 on first layout or after a format
        // change; shrinking leaves the click area as it was.
        if (v != null && bottom - top > oldBottom - oldTop) {
            val image = binding.adImage
            image.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Measured sizes are zero until layout finishes, so the listener stays
                            // until both are positive and then removes itself, firing once per
                            // height increase.
                            if (image.measuredWidth > 0 && image.measuredHeight > 0) {
                                image.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // クリック領域の高さを表示領域の高さの15%にする
                                with(binding.adClickView) {
                                    layoutParams = layoutParams.apply {
                                        // A 2000 px tall image view gives a 300 px click area.
                                        height = (v.measuredHeight * 0.15).toInt()
                                    }
                                }
                            }
                        }
                    },
            )
        }
    }

    private fun openUrl(url: String) = navigateFromUri(findNavController(), url)

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Called each time the page becomes visible again, so one page can be tracked several
        // times.
        viewModel.trackLinkPage(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleHelper = ActivityViewModels.from(activity ?: error("Activity is not found"))
        this.view?.let {
            // Throws if the root view has no AdPageBinding layout.
            val binding = DataBindingUtil.bind<AdPageBinding>(it)!!.apply {
                lifecycleOwner = viewLifecycleOwner
            }
            // Without an ad URL no click listener is set, so taps on the click area do nothing.
            page.adUrl?.let { url ->
                binding.adClickView.setOnClickListener {
                    onAdClicked(url, it)
                }
            }
            loadImage(
                    page,
                    binding.adImage,
                    binding.progressBar,
                    binding.adFallbackView,
            )
            // 判型が変わると画像のサイズが変化するので、レイアウトを再計算してクリック領域を見直す
            binding.adImage.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            onAdLayoutChanged(binding, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                        }
                    },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing "page" entry fails fast here rather than later when page
        // is read.
        val bundle = arguments ?: error("Argument is not found")
        page = requireNotNull(bundle.getParcelable<FrontLinkPage>("page"))
    }
}

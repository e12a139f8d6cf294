/*
 * Shows one MREC ad as a page of the horizontal viewer. The fragment reads its AdUnitKey from
 * arguments, builds a single MaxAdView lazily and adds it to the page frame each time a view is
 * created. While no ad has loaded, it first requests an Amazon bid sized to MREC, passes the
 * response or error to the MAX view as a local extra parameter, and only then starts the MAX load.
 * The adLoadPending flag, updated by the MAX listener, decides whether a recreated view requests
 * again.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import viewer.page.AdPage
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import dagger.hilt.android.AndroidEntryPoint
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerLayoutIds
import app.logging.Logger2
import fragment.viewbinding.viewBinding
import app.binding.viewer.ViewerContainerBinding

@AndroidEntryPoint
class AdPageFragment : Hilt_PageViewerFragment(ViewerLayoutIds.layoutId) {

    private val binding by viewBinding(ViewerContainerBinding::bind)
    /**
     * Starts true so the first view requests an ad; the listener clears it on a successful load
     * and sets it again on failure, so a view recreated after a failed or still-running load
     * requests again.
     */
    private var adLoadPending = true
    private val adUnitKey: AdPage.AdUnitKey
            by lazy {
                // Throws when the fragment was built without newInstance, because both ad
                // identifiers are resolved from this key.
                requireArguments().getSerializable(KEY_AD_UNIT_KEY) as? AdPage.AdUnitKey
                    ?: throw IllegalStateException("AdUnitKey is not set")
            }

    /**
     * Created once per fragment and outlives individual views, which is why onDestroyView only
     * detaches it and onDestroy destroys it.
     */
    private val adView: MaxAdView by lazy {
        MaxAdView(adUnitKey.getPrimaryLabel(requireContext()), MaxAdFormat.MREC, requireContext()).apply {
            setListener(
                object : MaxAdViewAdListener {
                    override fun onAdExpanded(ad: MaxAd) {
                    }

                    override fun onAdCollapsed(ad: MaxAd) {
                    }

                    override fun onAdLoaded(ad: MaxAd) {
                        adLoadPending = false
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        adLoadPending = true
                        Logger2.logWarn("errorCode: ${error.code} message: ${error.message} waterfall: ${error.waterfall?.networkResponses}")
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    }
                }
            )
            setGravity(Gravity.CENTER)
        }
    }

    private fun loadAd() {
        // Stops the view's automatic refresh before requesting, so what is shown comes from this
        // request.
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        adView.stopAutoRefresh()

        val dtbAdRequest = DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.MAX))
        dtbAdRequest.setSizes(
            DTBAdSize(
                MaxAdFormat.MREC.getSize().getWidth(),
                MaxAdFormat.MREC.getSize().getHeight(),
                adUnitKey.getSecondaryLabel(requireContext()),
            ),
        )

        dtbAdRequest.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                Logger2.logError("DTBAdRequest.loadAd onFailure: " + adError.message)
                // Both outcomes go on to load the MAX ad; the check skips loading when the view is
                // no longer attached, for example after onDestroyView removed it before the
                // callback arrived.
                if (adView.isAttachedToWindow) {
                    adView.setLocalExtraParameter("amazon_ad_error", adError)
                    adView.loadAd()
                }
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                Logger2.log("DTBAdRequest.loadAd onSuccess")
                if (adView.isAttachedToWindow) {
                    adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                    adView.loadAd()
                }
            }
        })
    }

    override fun onDestroy() {
        adView.destroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching is required because the same adView is added again in the next onViewCreated,
        // and a view that still has a parent cannot be added to another one.
        binding.viewerPageBinding.frameLayout.removeView(adView)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (adLoadPending) {
            // Starts the ad request in the view lifecycle scope
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                loadAd()
            }
        }
        binding.viewerPageBinding.frameLayout.addView(adView)
    }

    companion object {
        /**
         * Bundle key written by newInstance and read by the adUnitKey property.
         */
        private const val KEY_AD_UNIT_KEY = "adUnitKey"
        fun newInstance(
            adUnitKey: AdPage.AdUnitKey,
        ): AdPageFragment {
            return AdPageFragment().apply {
                arguments = bundleOf(
                    KEY_AD_UNIT_KEY to adUnitKey,
                )
            }
        }
    }
}

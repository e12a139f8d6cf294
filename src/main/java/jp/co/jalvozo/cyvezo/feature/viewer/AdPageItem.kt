/*
 * Shows a banner ad in the MREC format as one page of a Groupie list, keeping one MaxAdView per
 * item across rebinds. The first bind creates the view, registers a load listener on it and adds a
 * lifecycle observer that destroys it. While no ad has loaded, each bind starts a DTB bid request,
 * and its callback then starts the MAX load. Adding the view to the container waits for a one-shot
 * pre-draw listener.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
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
import com.applovin.sdk.AppLovinSdkUtils
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.getPrimaryLabel
import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.getSecondaryLabel
import app.binding.viewer.FrameBinding
import app.navigation3.fnv1aHash
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.logging.Logger2
import viewer.page.AdPage

/**
 * Every instance gets the same item id, hashed from a fixed string, so isSameAs below matches
 * items by page instead.
 */
class AdPageItem(
    private val page: AdPage,
    private val lifecycleOwner: LifecycleOwner
) : BindableItem<FrameBinding>(fnv1aHash("AdPage")) {
    /**
     * Created on the first bind and kept for later rebinds of this item.
     */
    private var adView: MaxAdView? = null
    /**
     * Starts true, turns false once an ad loads and true again after a failed load, so a rebind
     * after a failure requests a new bid while a loaded ad is not requested again.
     */
    private var shouldLoadAd: Boolean = true

    override fun bind(viewBinding: FrameBinding, position: Int) {
        with(viewBinding.root.context) {
            // The elvis keeps an existing view, so the listener and the lifecycle observer are
            // registered only once per item.
            adView = adView ?: MaxAdView(
                page.adUnitKey.getPrimaryLabel(this),
                MaxAdFormat.MREC,
                this
            ).apply {
                setListener(object : MaxAdViewAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        shouldLoadAd = false
                    }

                    override fun onAdDisplayed(ad: MaxAd) {
                    }

                    override fun onAdHidden(ad: MaxAd) {
                    }

                    override fun onAdClicked(ad: MaxAd) {
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        shouldLoadAd = true
                        Logger2.error("errorCode: ${error.code} message: ${error.message}")
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    }

                    override fun onAdExpanded(ad: MaxAd) {
                    }

                    override fun onAdCollapsed(ad: MaxAd) {
                    }
                })
                lifecycleOwner.lifecycle.addObserver(AdLifecycleObserver(this))
            }

            if (shouldLoadAd) {
                loadAmazonAd(adView!!, page.adUnitKey.getSecondaryLabel(this))
            }

            val adContainer = viewBinding.contentBinding.frameLayout
            // The view is added when the container next reaches its pre-draw pass, and the
            // listener removes itself after that single run.
            OneShotPreDrawListener.add(
                adContainer,
                AdViewAttacher(adContainer, adView!!, this@AdPageItem, this, viewBinding)
            )
        }
    }

    override fun initializeViewBinding(itemView: View): FrameBinding = FrameBinding.bind(itemView)

    override fun getLayout(): Int = R.layout.frame

    override fun getChangePayload(newItem: Item<*>): Item<*> = newItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdPageItem) return false

        // Equality includes the lifecycle owner, so the same page under a new owner counts as
        // changed content, while isSameAs compares only the page.
        if (page != other.page) return false
        if (lifecycleOwner != other.lifecycleOwner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = page.hashCode()
        result = 31 * result + lifecycleOwner.hashCode()
        return result
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is AdPageItem && page == other.page

    override fun toString(): String {
        return "AdPageItem(page=$page, lifecycleOwner=$lifecycleOwner)"
    }

    private fun loadAmazonAd(
        adView: MaxAdView,
        amazonAdSlotId: String
    ) {
        adView.apply {
            // Auto refresh stops before the bid so the view does not load on its own, and
            // AdLoadCallback starts the load once the bid returns.
            setExtraParameter("allow_pause_auto_refresh_immediately", "true")
            stopAutoRefresh()
        }
        val infoBuilder = DTBAdNetworkInfo(DTBAdNetwork.MAX)
        val adRequest = DTBAdRequest(infoBuilder).apply {
            // The bid size comes from the MREC format size, which matches the view's format, and
            // the secondary label is used as the slot id.
            MaxAdFormat.MREC.size.run {
                setSizes(
                    DTBAdSize(
                        width,
                        height,
                        amazonAdSlotId
                    )
                )
            }
        }
        adRequest.loadAd(AdLoadCallback(adView))
    }

    /**
     * A view can have only one parent and addView throws otherwise, so the shared ad view is
     * detached from a container it was earlier added to before it joins this binding's container.
     */
    class AdViewAttacher(
        private val view: View,
        private val adView: MaxAdView,
        private val item: AdPageItem,
        private val context: Context,
        private val viewBinding: FrameBinding
    ) : Runnable {
        override fun run() {
            with(adView) {
                // Detach from a previous container before adding it again
                if (parent != null) {
                    (parent as? ViewGroup)?.removeView(item.adView)
                }
                // 300 by 250 dp is the MREC size, centred in the container.
                layoutParams = FrameLayout.LayoutParams(
                    AppLovinSdkUtils.dpToPx(context, 300),
                    AppLovinSdkUtils.dpToPx(context, 250),
                    Gravity.CENTER
                )
                viewBinding.contentBinding.frameLayout.addView(this)
            }
        }
    }

    class AdLifecycleObserver(
        private val view: MaxAdView
    ) : DefaultLifecycleObserver {
        /**
         * Releases the ad view when the owner passed to the item is destroyed.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            view.destroy()
        }
    }

    class AdLoadCallback(
        private val view: MaxAdView
    ) : DTBAdCallback {
        override fun onFailure(adError: AdError) {
            Logger2.warn("DTBAdRequest.loadAd onFailure: ${adError.message}")
            // Success and failure both go on to the MAX load, carrying either the error or the bid
            // response, and a view that is no longer attached to a window is not loaded.
            if (view.isAttachedToWindow) {
                view.setLocalExtraParameter("amazon_ad_error", adError)
                view.loadAd()
            }
        }

        override fun onSuccess(dtbAdResponse: DTBAdResponse) {
            Logger2.info("DTBAdRequest.loadAd onSuccess")
            if (view.isAttachedToWindow) {
                view.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                view.loadAd()
            }
        }
    }
}

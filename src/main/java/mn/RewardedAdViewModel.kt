/*
 * Runs AppLovin MAX rewarded ads and reports loading, errors and whether the reward was earned as
 * state flows. The ad has to be set up first with setUpRewardedAd or loadRewardedAd(activity,
 * type), which picks the ad unit for the placement and installs the listener. requestAd then marks
 * loading and starts the load. The listener shows the ad only while loading is still true. The
 * rewardGranted flag is set during playback and published when the ad closes. The activity is held
 * weakly, and attachActivity sets the ad up again after the activity is recreated.
 */
package mn

import android.app.Activity
import android.util.Base64
import androidx.lifecycle.ViewModel
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import repository.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.navigation3.AppStringIds
import org.json.JSONObject
import java.lang.ref.WeakReference
import app.util.AndroidIdProvider
import app.logging.Logger2
import app.viewmodel2.Event2 as Event

class RewardedAdViewModel(
    private val deviceId: AndroidIdProvider,
    private val authenticationDataStore: UserRepository,
) : ViewModel() {

    /**
     * Set to true by requestAd and set back to false on a result, a failure or resetLoading. It
     * also stands for whether the user still waits for the ad.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    /**
     * Screens hand each received error back through postError.
     */
    private val errorState = MutableStateFlow<Event<String>?>(null)
    val errorFlow = errorState.asStateFlow()

    private val rewardState = MutableStateFlow<Event<Boolean>?>(null)
    val rewardResultFlow = rewardState.asStateFlow()

    private var rewardedAdsType: RewardedAdType? = null

    /**
     * Only onUserRewarded sets this, and onAdHidden reads it and clears it, so each shown ad
     * reports its reward once.
     */
    private var rewardGranted = false
    private var rewardedAd: MaxRewardedAd? = null

    sealed class RewardedAdType {
        data class ViaPurchaseDialog(val episodeId: String) : RewardedAdType()
        object Standard : RewardedAdType()

        // Ad unit id string resource for this placement
        val stringResId: Int
            get() = when (this) {
                is Standard -> AppStringIds.standardRewardedAdUnitId
                is ViaPurchaseDialog -> AppStringIds.viaPurchaseDialogRewardedAdUnitId
            }
    }

    // URL-safe, unpadded, single-line Base64 of the JSON payload
    private fun buildEpisodeExtras(): String {
        // ViaPurchaseDialog("42") gives {"episode_id":"42"} before encoding, and Standard gives
        // {}.
        val json = JSONObject()
        (rewardedAdsType as? RewardedAdType.ViaPurchaseDialog)?.let { json.put("episode_id", it.episodeId) }
        return Base64.encodeToString(
            json.toString().toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
    }

    private fun buildUserExtras(): String {
        val json = JSONObject()
        // Values that are absent leave their key out, so with neither value the payload is {}.
        authenticationDataStore.find()?.userId?.code?.let { json.put("user_id", it) }
        deviceId.androidId?.let { json.put("device_uuid", it) }
        return Base64.encodeToString(
            json.toString().toByteArray(),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
    }

    fun loadRewardedAd(activity: Activity, rewardedAdsType: RewardedAdType) {
        val adUnitId = activity.getString(rewardedAdsType.stringResId)
        // The instance is taken for this placement's ad unit, and the listener below is set on it.
        val rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity)
        this.rewardedAd = rewardedAd
        this.rewardedAdsType = rewardedAdsType

        // Each call installs a new listener, which captures this local rewardedAd.
        rewardedAd.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                Logger2.instance.debug("onAdLoaded")
                // If loading was cleared, for example by dismissing the dialog, a loaded ad is
                // neither shown nor reported as an error.
                if (rewardedAd.isReady && loadingState.value) {
                    loadingState.value = false
                    // The episode payload is built at show time from the type stored above.
                    rewardedAd.showAd(null, buildEpisodeExtras())
                } else if (loadingState.value) {
                    Logger2.instance.warn("Rewarded ad was successfully loaded but no rewarded ad.")
                    loadingState.value = false
                    errorState.value = Event("Rewarded ad was successfully loaded but no rewarded ad.")
                }
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Logger2.instance.warn("onAdLoadFailed errorCode:${error.code} message:${error.message}")
                loadingState.value = false
                // The error is reported as the numeric MAX error code in string form.
                errorState.value = Event(error.code.toString())
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Logger2.instance.debug("onAdDisplayed")
            }

            override fun onAdHidden(ad: MaxAd) {
                Logger2.instance.debug("onAdHidden")
                // This posts false when the ad closes before onUserRewarded fires.
                rewardState.value = Event(rewardGranted)
                rewardGranted = false
            }

            override fun onAdClicked(ad: MaxAd) {
                Logger2.instance.debug("onAdClicked")
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Logger2.instance.warn("onAdDisplayFailed errorCode:${error.code} message:${error.message}")
                loadingState.value = false
                errorState.value = Event(error.code.toString())
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                Logger2.instance.debug("onUserRewarded")
                rewardGranted = true
            }
        })
    }

    fun applyUserIdentifier(activity: Activity) {
        // The SDK user identifier becomes the encoded user and device JSON.
        AppLovinSdk.getInstance(activity).settings.userIdentifier = buildUserExtras()
    }

    fun requestAd() {
        // This stops a second load while one is pending.
        if (!loadingState.value) {
            loadingState.value = true
            rewardedAd?.loadAd()
        }
    }

    fun resetLoading() {
        loadingState.value = false
    }

    fun postRewardResult(isRewardSuccessful: Boolean) {
        rewardState.value = rewardState.value?.consumeIf(isRewardSuccessful)
    }

    fun postError(errorMessage: String) {
        errorState.value = errorState.value?.consumeIf(errorMessage)
    }

    // The names the home screen (TopFragment) uses.

    /** The activity the ad was last set up for; weak, since this view model outlives it. */
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Sets the ad up for [activity] with the user identifier: the listener and type replace the
     * earlier ones. Loading starts only with [loadRewardedAd].
     */
    fun setUpRewardedAd(activity: Activity, rewardedAdsType: RewardedAdType) {
        // Holding the activity weakly keeps a destroyed activity from being retained.
        activityRef = WeakReference(activity)
        applyUserIdentifier(activity)
        loadRewardedAd(activity, rewardedAdsType)
    }

    /**
     * Makes [activity] the one the next load and show use: an ad set up for an earlier (recreated)
     * activity is set up again, with the same type, for this one.
     */
    fun attachActivity(activity: Activity) {
        // The check compares by identity, so the same activity instance causes no new setup.
        if (activityRef?.get() === activity) return
        // For example, after a rotation the new activity differs from the old one, so a stored
        // Standard type leads to setUpRewardedAd(newActivity, Standard). With no type stored, the
        // activity is only remembered.
        rewardedAdsType?.let { setUpRewardedAd(activity, it) } ?: run { activityRef = WeakReference(activity) }
    }

    /** Loads the set-up ad and shows it once loaded (see [requestAd]). */
    fun loadRewardedAd() = requestAd()

    /** Whether the user earned the reward, once per shown ad (posted when the ad closes). */
    val rewardAcquiredFlow get() = rewardResultFlow

    fun consumeAcquisitionReward(acquired: Boolean) = postRewardResult(acquired)

    fun consumeRewardedAdError(errorMessage: String) = postError(errorMessage)
}

/*
 * Runs RewardedAdViewModel under Robolectric with a real activity and a UserRepository proxy, and
 * checks what happens when a rewarded ad load ends in a no-fill error. Loading is true right after
 * requestAd and false once the main looper has run. The error is posted with the NO_FILL code and
 * is not yet consumed, and no reward result is set.
 */
package mn

import android.app.Activity
import android.os.Looper
import app.util.AndroidIdProvider
import com.applovin.mediation.MaxErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.UserRepository
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RewardedAdViewModelTest {

    @Test
    fun noFillEndsLoadingAndPostsErrorWithoutReward() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A dynamic proxy returns null from every UserRepository method, so no repository call can
        // supply data to the view model.
        val users = Proxy.newProxyInstance(
            UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
        ) { _, _, _ -> null } as UserRepository
        val viewModel = RewardedAdViewModel(AndroidIdProvider(activity), users)

        viewModel.loadRewardedAd(activity, RewardedAdViewModel.RewardedAdType.Standard)
        viewModel.requestAd()
        assertTrue(viewModel.loadingFlow.value)

        // Runs the tasks queued on the main looper so that the load result is delivered; until
        // then loading stays true.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(viewModel.loadingFlow.value)
        val error = viewModel.errorFlow.value!!
        assertEquals(MaxErrorCode.NO_FILL.toString(), error.value)
        assertFalse(error.isConsumed)
        assertNull(viewModel.rewardResultFlow.value)
    }
}

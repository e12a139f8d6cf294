/*
 * Builds PremiumStatus values that differ only in platform, expiry date and trial flag, and checks
 * what PremiumMenuItem and PremiumBannerItem derive from them: visibility, tap handler, detail
 * text and banner label. Texts are read through the Robolectric application context, so the
 * expected Japanese strings come from the app's resources.
 */
package app.premium.menu

import account2.CourseList
import account2.PremiumStatus
import account2.SubscriptionPlan
import android.content.Context
import android.view.View
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The premium row of the settings menu: only a subscription bought on Android can be managed here
 * and shows its expiry; one bought elsewhere names its platform; a trial changes the banner title.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumMenuItemTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * An empty listener; only its identity matters, since the Android case must hand back this
     * very instance.
     */
    private val onTap = View.OnClickListener { }

    /**
     * Every other field is fixed to an active Premium plan, so any difference between cases comes
     * from the three parameters.
     */
    private fun status(platform: String?, expiresAt: LocalDate?, trial: Boolean = false) = PremiumStatus(
        activeCourseId = SubscriptionPlan.Premium, canCancel = true, canStart = false, expiresAt = expiresAt,
        isActive = true, isFirstMonthFree = false, premiumCourses = CourseList(emptyList()), willCancel = false,
        platform = platform, googlePaymentState = null, isTrialOngoing = trial,
    )

    @Test
    fun anAndroidSubscriptionCanBeManagedAndShowsItsExpiry() {
        val item = PremiumMenuItem(status("android", LocalDate.of(2027, 3, 1)), onTap)
        assertTrue(item.isVisible())
        assertEquals(onTap, item.getOnTap())
        // The expiry is shown as year, month and day, so 2027-03-01 gives "2027年3月1日まで"; with a
        // null expiry, the generic end-of-period text is used instead.
        assertEquals("2027年3月1日まで", item.getDetailText(context))

        val noDate = PremiumMenuItem(status("android", null), onTap)
        assertEquals("購読期間終了まで", noDate.getDetailText(context))
    }

    @Test
    fun aSubscriptionFromElsewhereOnlyNamesItsPlatform() {
        val ios = PremiumMenuItem(status("ios", LocalDate.of(2027, 3, 1)), onTap)
        assertFalse(ios.isVisible())
        assertNull(ios.getOnTap())
        // A non-Android platform gets that platform's name resource instead of a date, and a null
        // platform gets no detail text at all.
        assertEquals(context.getString(PremiumStatus.Platform.Ios.resourceId), ios.getDetailText(context))
        assertNull(PremiumMenuItem(status(null, null), onTap).getDetailText(context))
    }

    @Test
    fun theBannerTitleFollowsTheTrial() {
        // With the trial on, the label names the free trial; the iOS status without a trial gets
        // the plain "プレミアム" label.
        assertEquals("プレミアム無料体験中", PremiumBannerItem(status("android", null, trial = true)) {}.getShortLabel(context))
        assertEquals("プレミアム", PremiumBannerItem(status("ios", null)) {}.getShortLabel(context))
    }
}

/*
 * Checks PremiumStatus built from a plan, a platform string, a course list and a trial flag,
 * covering the active course, its formatted name, platform detection and plan access.
 */
package account2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Premium status: the active course and which platform the subscription belongs to. */
@RunWith(RobolectricTestRunner::class)
class PremiumStatusTest {

    /**
     * Courses differ only in plan and name; the other values are fixed.
     */
    private fun course(plan: SubscriptionPlan, name: String) = PremiumCourse(
        id = plan,
        name = PremiumCourseName(name),
        freeDuration = FreeDuration("1 month"),
        monthlyBonusPoint = 100,
        monthlyPrice = 980,
        subscribableMagazines = emptyList(),
        unsupportedSeries = emptyList(),
    )

    private val premium = course(SubscriptionPlan.Premium, "Premium")
    private val premiumMore = course(SubscriptionPlan.PremiumMore, "Premium More")

    /**
     * Cancel, start and active flags follow from whether a plan is active, while expiry and
     * payment state stay null.
     */
    private fun status(
        active: SubscriptionPlan?,
        platform: String?,
        courses: List<PremiumCourse> = listOf(premium, premiumMore),
        trial: Boolean = false,
    ) = PremiumStatus(
        activeCourseId = active,
        canCancel = active != null,
        canStart = active == null,
        expiresAt = null,
        isActive = active != null,
        isFirstMonthFree = false,
        premiumCourses = CourseList(courses),
        willCancel = false,
        platform = platform,
        googlePaymentState = null,
        isTrialOngoing = trial,
    )

    @Test
    fun activeCourseIsTheListedCourseForTheActivePlan() {
        // The active course is found by plan in the course list.
        assertEquals(premiumMore, status(SubscriptionPlan.PremiumMore, "android").activeCourse)
        assertEquals(premium, status(SubscriptionPlan.Premium, "android").findCourse(SubscriptionPlan.Premium))
        // No active plan means no active course.
        assertNull(status(null, "android").activeCourse)
        // An active plan missing from the list gives no active course.
        assertNull(status(SubscriptionPlan.PremiumMore, "android", courses = listOf(premium)).activeCourse)
    }

    @Test
    fun courseNameIsFormattedFromTheActiveCourse() {
        val context = RuntimeEnvironment.getApplication()
        // The course name is the active course's formatted name, and there is none without a plan.
        assertEquals(premiumMore.formatName(context), status(SubscriptionPlan.PremiumMore, "web").getCourseName(context))
        assertTrue(status(SubscriptionPlan.PremiumMore, "web").getCourseName(context)!!.contains("Premium More"))
        assertNull(status(null, "web").getCourseName(context))
    }

    @Test
    fun androidIsAssumedForMissingOrUnknownPlatforms() {
        // A null or unrecognised platform string counts as Android.
        assertTrue(status(null, null).isOnAndroid)
        assertTrue(status(null, "android").isOnAndroid)
        assertTrue(status(null, "windows").isOnAndroid)
        // Matching is exact, so "Android" is an unknown platform too.
        assertNull(status(null, "Android").currentPlatform)
        // ios maps to Platform.Ios, and ios and web are both off Android.
        assertEquals(PremiumStatus.Platform.Ios, status(null, "ios").currentPlatform)
        assertFalse(status(null, "ios").isOnAndroid)
        assertFalse(status(null, "web").isOnAndroid)
    }

    @Test
    fun onlyAnAndroidPlatformWithAnActivePlanHasAnAndroidCourse() {
        // Only an active plan with the platform exactly android counts.
        assertTrue(status(SubscriptionPlan.Premium, "android").hasAndroidCourse)
        assertFalse(status(null, "android").hasAndroidCourse)
        assertFalse(status(SubscriptionPlan.Premium, "ios").hasAndroidCourse)
        // A missing platform counts as Android for isOnAndroid, but not here.
        assertFalse(status(SubscriptionPlan.Premium, null).hasAndroidCourse)
    }

    @Test
    fun otherPlatformSubscribersReachAPlanOnlyDuringATrial() {
        // An Android Premium subscriber can reach PremiumMore but not Premium itself.
        assertTrue(status(SubscriptionPlan.Premium, "android").canAccess(SubscriptionPlan.PremiumMore))
        assertFalse(status(SubscriptionPlan.Premium, "android").canAccess(SubscriptionPlan.Premium))
        // An iOS Premium subscriber reaches PremiumMore only while a trial is ongoing.
        assertFalse(status(SubscriptionPlan.Premium, "ios").canAccess(SubscriptionPlan.PremiumMore))
        assertTrue(status(SubscriptionPlan.Premium, "ios", trial = true).canAccess(SubscriptionPlan.PremiumMore))
    }
}

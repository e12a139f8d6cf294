/*
 * Holds a user's premium subscription state as parsed by Gson: active plan, expiry, start and
 * cancel permissions, trial flags and the offered courses.
 */
package app.data.model

import jp.co.jalvozo.cyvezo.domain.model.time.DateString
import com.google.gson.annotations.SerializedName

/**
 * premiumCourse is non-null, while premiumCourses lists others. Only googlePaymentState names its
 * JSON key explicitly.
 */
data class PremiumStatusEntity(
    val activePlanId: String?,
    val canCancel: Boolean,
    val canStart: Boolean,
    val expiresAt: DateString?,
    val isActive: Boolean,
    val isFirstMonthFree: Boolean,
    val platform: String?,
    val premiumCourse: PremiumCourseEntity,
    val premiumCourses: List<PremiumCourseEntity>,
    val willCancel: Boolean,
    @SerializedName("google_payment_state")
    val googlePaymentState: String?,
    val isTrialOngoing: Boolean = false,
)

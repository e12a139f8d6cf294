/*
 * Reads the account once and, when its premium payment is still pending for an active course, asks
 * the callback to show a subscription alert for that course.
 */
package app.domain.usecase

import app.billing.model.PaymentStatus
import app.premium2.PremiumCourseCallback
import app.repository3.InvalidatableRepository
import kotlinx.coroutines.rx2.awaitFirst

class CheckPaymentStatus(
    private val myAccountRepository: InvalidatableRepository,
    private val paymentAlertNotificationChannel: PremiumCourseCallback
) {
    suspend fun check() {
        val myAccount = myAccountRepository.observe().awaitFirst()

        val premiumStatus = myAccount.premiumStatus
        val courseId = premiumStatus.activeCourseId
        // A null course id suppresses the alert even while a payment is pending.
        if (premiumStatus.googlePaymentState == PaymentStatus.PaymentPending && courseId != null) {
            paymentAlertNotificationChannel.showSubscriptionAlert(courseId)
        }
    }
}

package app.domain.usecase

import app.account.MyAccountModel
import app.billing.model.PaymentStatus
import app.premium2.PremiumCourseCallback
import app.repository3.InvalidatableRepository
import kotlinx.coroutines.rx2.await

class CheckPaymentStatus(
    private val myAccountRepository: InvalidatableRepository<MyAccountModel>,
    private val paymentAlertNotificationChannel: PremiumCourseCallback
) {
    /**
     * Sends a pending-payment alert only when the platform status is PaymentPending and an active
     * course id exists; otherwise nothing happens.
     */
    suspend fun check() {
        val myAccount = myAccountRepository.observe().await()

        val premiumStatus = myAccount.premiumStatus
        val courseId = premiumStatus.activeCourseId
        if (premiumStatus.platform == PaymentStatus.PaymentPending && courseId != null) {
            paymentAlertNotificationChannel.notifyPending(courseId)
        }
    }
}

package jp.co.jalvozo.cyvezo.feature.account.registration.view

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.purchase.PurchaseDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts

/**
 * The sign-up promotion, opened for a series as the purchase sheet opens it, shows the sign-up
 * bonus of the stand-in server's account, and its 新規会員登録 opens the sign-up screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignUpPromotionFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun signUpButtonOpensSignUp() {
        val shell = server.openShell()
        server.navController(shell).navigate(PurchaseDirections.signUpPromotion(SeriesId("1001")))
        val promotion = server.waitFor { server.current(shell) as? SignUpPromotionFragment }
        server.waitFor { composeTexts(promotion.requireView()).takeIf { "100pt" in it } }

        AppOnStubServer.tap(promotion.requireView(), "新規会員登録")
        server.idle()
        assertEquals(AccountRegistrationActivity::class.java.name, shadowOf(shell).nextStartedActivity?.component?.className)
    }
}

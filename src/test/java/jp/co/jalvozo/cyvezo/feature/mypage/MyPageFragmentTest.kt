package jp.co.jalvozo.cyvezo.feature.mypage

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage

/** My page, opened from the shell's bottom bar, shows the sign-up promotion with the server's bonus. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyPageFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun showsTheSignUpPromotion() {
        val page = MyPage.open(server, server.openShell())
        server.waitFor {
            AppOnStubServer.composeTexts(page.requireView()).takeIf { it.containsAll(listOf("100", "会員登録")) }
        }
    }
}

package jp.co.jalvozo.cyvezo.feature.account.registration.view

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.torritor.cyvezo.domain.model.id.SeriesId
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.openShell
import testing.screenTexts
import testing.startAppServer
import top.R

/**
 * J50: the sign-up promotion, opened in the app's shell for a series, shows the sign-up bonus
 * points of the stand-in server's account.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpPromotionFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun showsTheServersSignUpBonus() {
        val shell = openShell()
        shell.findNavController(R.id.nav_host_fragment)
            .navigate(com.torritor.cyvezo.R.id.sign_up_promotion_fragment, bundleOf("seriesId" to SeriesId("1001")))
        var texts = emptyList<String>()
        idleUntil {
            val screen = shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
                .filterIsInstance<SignUpPromotionFragment>().lastOrNull()
            texts = screen?.view?.let(::screenTexts).orEmpty()
            "100pt" in texts
        }
        assertTrue(texts.toString(), "100pt" in texts)
    }
}

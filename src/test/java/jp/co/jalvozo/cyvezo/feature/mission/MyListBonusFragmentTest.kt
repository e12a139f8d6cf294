package jp.co.jalvozo.cyvezo.feature.mission

import androidx.navigation.findNavController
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
 * J85: the my-list bonus dialog, opened in the app's shell at its graph destination, shows the
 * account's my-list missions from the stand-in server with their progress (2 of 3 titles listed).
 */
@RunWith(RobolectricTestRunner::class)
class MyListBonusFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun showsTheMyListMissionsWithProgress() {
        val shell = openShell()
        shell.findNavController(R.id.nav_host_fragment).navigate(R.id.my_list_bonus_fragment)
        var texts = emptyList<String>()
        idleUntil {
            val dialog = shell.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
                .fragments.filterIsInstance<MyListBonusFragment>().lastOrNull()?.dialog
            texts = dialog?.window?.decorView?.let(::screenTexts).orEmpty()
            "マイリストに登録しよう" in texts
        }
        assertTrue(texts.toString(), "マイリストに登録しよう" in texts && "2" in texts && "/ 3" in texts)
    }
}

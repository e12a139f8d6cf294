/*
 * Opens the app shell on the stub server, finds the login-bonus dialog it shows and clicks the
 * dialog's positive button. The test then loads the current login-bonus period itself. It waits
 * until the account data store holds a hidden-until time equal to that period's end in epoch
 * seconds.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.domain.usecase.LoadCurrentLoginBonusPeriod
import app.promo.store.AccountDataStoreProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.sheet

/** The login-bonus dialog that the home opens hides itself until the period's end ("この期間は表示しない"). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LoginBonusDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun hidesTheDialogUntilThePeriodEnds() {
        val activity = server.openShell()
        val dialog = server.sheet<LoginBonusDialogFragment>(activity).dialog as AlertDialog
        // The positive button is the hide-for-this-period action, identified by its label.
        assertEquals("この期間は表示しない", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val period = runBlocking { LoadCurrentLoginBonusPeriod(server.app.apolloService).load() }
        // The stored value may be written after the click returns, so the data store is re-read
        // until the field is present.
        server.waitFor {
            runBlocking { AccountDataStoreProvider.provideAccountDataStore(server.app).data.first() }
                .takeIf { it.hasDialogHiddenExpiredAt() }
        }.let { assertEquals(period.endDate.toEpochSecond(), it.dialogHiddenExpiredAt) }
    }
}

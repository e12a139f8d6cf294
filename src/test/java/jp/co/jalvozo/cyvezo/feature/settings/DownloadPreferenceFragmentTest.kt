package jp.co.jalvozo.cyvezo.feature.settings

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.preference.SwitchPreferenceCompat
import androidx.work.impl.WorkManagerImpl
import app.auth3.DownloadPackageStore
import app.provider.AppServices
import com.torritor.cyvezo.R
import com.torritor.cyvezo.app.CyveZoApp
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import testing.currentScreen
import testing.idleUntil
import testing.openShell

/**
 * J57: the download settings, opened in the app's shell from its graph: with an SD card present,
 * picking SD-card storage is saved in the preferences file `cyvezo`, where the app's download
 * code reads it; clearing all downloads, once confirmed, removes the downloaded magazines' files.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadPreferenceFragmentTest {

    @After
    fun tearDown() {
        // Clearing started the app's WorkManager on demand; it is held process-wide, so it is
        // dropped again for the tests that start their own.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { name ->
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun sdCardChoiceIsSavedAndClearingRemovesDownloads() {
        val app = RuntimeEnvironment.getApplication() as CyveZoApp
        ShadowEnvironment.setExternalStorageRemovable(app.getExternalFilesDirs(null).first(), true)
        // A downloaded magazine, saved as the downloader saves it.
        val magazine = MagazineId("000123")
        val packages = DownloadPackageStore(app, OkHttpClient())
        val packageFile = File(app.filesDir, "packages/magazine/000123.dat").apply { parentFile!!.mkdirs() }
        ZipOutputStream(packageFile.outputStream()).use { it.putNextEntry(ZipEntry("1.jpg")); it.write(1); it.closeEntry() }
        packages.saveMagazine(magazine, false)
        assertTrue(packages.hasAnyDownloads(magazine))

        val activity = openShell()
        activity.findNavController(top.R.id.nav_host_fragment).navigate(top.R.id.download_preference_fragment)
        idleUntil { activity.currentScreen() is DownloadPreferenceFragment }
        val screen = activity.currentScreen() as DownloadPreferenceFragment

        screen.findPreference<SwitchPreferenceCompat>(app.getString(R.string.useExternalStorageKey))!!.performClick()
        val key = app.getString(R.string.pref_key_download_to_sdcard)
        assertTrue(app.getSharedPreferences("cyvezo", 0).getBoolean(key, false))
        assertTrue(AppServices().openPreferences(app) { _, _ -> }.getBoolean(key, false))

        screen.findPreference<ConfirmDialogPreference>(app.getString(R.string.clearDownloadsKey))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.parentFragmentManager.findFragmentByTag("DialogPreferenceFragment") as ConfirmDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { !packages.hasAnyDownloads(magazine) })
        assertFalse(packages.hasAnyDownloads())
    }
}

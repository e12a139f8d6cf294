package jp.co.jalvozo.cyvezo.feature.settings

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowEnvironment
import testing.AppOnStubServer
import testing.hubScreen
import testing.openSettingsHub

/**
 * The download settings, opened from the settings hub's ダウンロード設定 row: with an SD card present,
 * picking SD-card storage is saved in the preferences file `cyvezo`, where the app's download
 * code reads it; clearing all downloads, once confirmed, removes the downloaded magazines' files.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DownloadPreferenceFragmentTest {
    @get:Rule val server = AppOnStubServer()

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

        val shell = server.openShell()
        val screen = server.hubScreen<DownloadPreferenceFragment>(shell, server.openSettingsHub(shell), "ダウンロード設定")

        screen.findPreference<SwitchPreferenceCompat>(app.getString(R.string.useExternalStorageKey))!!.performClick()
        val key = app.getString(R.string.pref_key_download_to_sdcard)
        assertTrue(app.getSharedPreferences("cyvezo", 0).getBoolean(key, false))
        assertTrue(AppServices().openPreferences(app) { _, _ -> }.getBoolean(key, false))

        screen.findPreference<ConfirmDialogPreference>(app.getString(R.string.clearDownloadsKey))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = screen.parentFragmentManager.findFragmentByTag("DialogPreferenceFragment") as ConfirmDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        server.waitFor { (!packages.hasAnyDownloads(magazine)).takeIf { it } }
        assertFalse(packages.hasAnyDownloads())
    }
}

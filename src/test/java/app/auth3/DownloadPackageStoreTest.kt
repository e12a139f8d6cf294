/*
 * Tests the magazine download package store with real files in the Robolectric app's files and
 * cache directories. writePackage builds each package as a zip whose entries contain their own
 * names as bytes, so an unpacked page can be matched to its entry. Two tests hand entry names that
 * climb out of the target straight to PackageArchive.extractTo and expect a SecurityException. The
 * last test leaves a partial .dat in place and checks what a resumed download does when the server
 * ignores the Range header.
 */
package app.auth3

import app.magazine.model.PackageArchive
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Magazine download package: the .dat is unpacked and the pages are listed by number. */
@RunWith(RobolectricTestRunner::class)
class DownloadPackageStoreTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The id appears in the package name as 000123.dat, which matches the file paths below.
     */
    private val magazineId = MagazineId("000123")

    private fun writePackage(file: File, vararg names: String) {
        file.parentFile!!.mkdirs()
        ZipOutputStream(file.outputStream()).use { zip ->
            names.forEach { name ->
                zip.putNextEntry(ZipEntry(name))
                // Each entry holds its own name, so readText on an unpacked page names the entry
                // it came from.
                zip.write(name.toByteArray())
                zip.closeEntry()
            }
        }
    }

    @Test
    fun savedPackageIsListedInPageNumberOrder() {
        val store = DownloadPackageStore(context, OkHttpClient())
        val packageFile = File(context.filesDir, "packages/magazine/000123.dat")
        // The names are given out of order: numeric names must sort by value (1, 2, 10) rather
        // than as text, where "10" comes before "2", and the non-numeric cover comes last.
        writePackage(packageFile, "10.jpg", "2.jpg", "cover.jpg", "1.jpg")

        // No server is set up here; the package already sits at the path the store reads.
        store.saveMagazine(magazineId, false)
        store.cancelDownload(magazineId)

        val pages = store.listDownloadedFiles(magazineId, false)
        assertEquals(listOf("1.jpg", "2.jpg", "10.jpg", "cover.jpg"), pages.map { it.name })
        assertEquals("10.jpg", pages[2].readText())
        // The .dat is removed once its pages are unpacked.
        assertFalse(packageFile.exists())
        assertEquals(true, store.hasAnyDownloads(magazineId))
    }

    @Test(expected = SecurityException::class)
    fun entryOutsideTheTargetIsRefused() {
        val packageFile = File(context.cacheDir, "evil.dat")
        // "../" would resolve outside the out directory.
        writePackage(packageFile, "../escape.jpg")
        PackageArchive(packageFile).extractTo(File(context.cacheDir, "out").apply { mkdirs() })
    }

    @Test(expected = SecurityException::class)
    fun directoryEntryOutsideTheTargetIsRefused() {
        val packageFile = File(context.cacheDir, "evil-dir.dat")
        // The trailing slash makes this a directory entry, which must be refused the same way as a
        // file.
        writePackage(packageFile, "../escaped-dir/")
        PackageArchive(packageFile).extractTo(File(context.cacheDir, "out").apply { mkdirs() })
    }

    @Test
    fun resumeFromAServerThatIgnoresTheRangeStartsOver() {
        val packageFile = File(context.filesDir, "packages/magazine/000123.dat")
        packageFile.parentFile!!.mkdirs()
        // Five bytes already on disk make the resume ask for bytes=5-.
        packageFile.writeText("01234")
        MockWebServer().use { server ->
            // The whole package with 200, not the asked-for rest with 206.
            server.enqueue(MockResponse().setBody("0123456789"))
            val progress = runBlocking {
                DownloadPackageStore(context, OkHttpClient())
                    .downloadMagazine(magazineId, server.url("/000123.dat").toUrl()).toList()
            }
            assertEquals("bytes=5-", server.takeRequest().getHeader("Range"))
            assertEquals("0123456789", packageFile.readText())
            // The last progress pair is 10 of 10, and the file holds 10 bytes: it was rewritten
            // from the start rather than appended to, which would have given 15 bytes,
            // "012340123456789".
            assertEquals(10L to 10L, progress.last())
        }
    }
}

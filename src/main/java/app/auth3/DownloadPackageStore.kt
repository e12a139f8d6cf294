/*
 * Implements MagazineDownloadRepository by keeping each magazine package as a ".dat" file in
 * internal storage and its extracted images under either removable storage or the
 * emulated/internal storage. downloadMagazineSuspend checks size against free space with a HEAD
 * request. downloadMagazine then streams the body into the package file, resuming with a Range
 * header and emitting progress pairs. saveMagazine extracts that file into the image directory,
 * and cancelDownload deletes it. Listing and deleting scan the images/magazine directory of both
 * selectable storages. Internal and external roots are resolved once, lazily; removable storage is
 * looked up on every call.
 */
package app.auth3

import android.content.Context
import app.magazine.model.PackageArchive
import app.util.FilesDir
import app.viewer2.ContentType
import com.torritor.cyvezo.data.repository.exception.NotFoundException
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.NetworkException
import com.torritor.cyvezo.domain.model.exception.download.NoSourceException
import com.torritor.cyvezo.domain.model.exception.download.NoSpaceLeftException
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.StreamResetException
import okio.buffer
import okio.sink
import repository.MagazineDownloadRepository
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DownloadPackageStore(
    applicationContext: Context,
    private val okHttpClient: OkHttpClient,
) : MagazineDownloadRepository {

    private val context = applicationContext
    /**
     * externalStorage falls back to this same instance when no emulated storage is found, so both
     * can be one object.
     */
    private val internalStorage: Lazy<FilesDir> = lazy { FilesDir.getInternalStorage(context) }
    private val externalStorage: Lazy<FilesDir> =
        lazy { FilesDir.findEmulatedStorage(context) ?: internalStorage.value }

    /**
     * Returns 0 when no partial file exists, so downloadMagazineSuspend then counts nothing as
     * already downloaded.
     */
    private fun getPackageSize(magazineId: MagazineId): Long {
        val packageFile = packageFile(magazineId)
        return if (packageFile.exists()) packageFile.length() else 0
    }

    private fun internalFreeSpace(): Long {
        return this.getInternalStorage().getFreeSpace()
    }

    private fun deleteImages(bookId: BookId, inSdCard: Boolean) {
        val imageDirectory = imageDirectory(bookId, inSdCard)
        if (imageDirectory.exists()) {
            imageDirectory.deleteRecursively()
        }
    }

    private fun listDownloadedMagazines(): List<MagazineId> {
        // When no usable SD card exists, both calls return the same lazy instance, so the set
        // holds one storage and it is scanned once.
        val storages = setOf(
            selectStorage(true),
            selectStorage(false),
        )

        // 各Storage内のダウンロード済みファイルを全探索する
        val files = storages.flatMap { storage ->
            storage
                .ensureDir("images", MagazinePathNames.getPathName(ContentType.MAGAZINE))
                .listFiles()
                ?.toList() ?: emptyList<File>()
        }

        // distinct collapses an ID present on both storages, and only directory names passing
        // isCodeNumeric are kept.
        return files.filter { it.isDirectory }
            .map { MagazineId(it.name) }
            .distinct()
            .filter { it.isCodeNumeric() }
    }

    private fun selectStorage(inSdCard: Boolean): FilesDir {
        val sdCardStorage = this.getSdCardStorage()
        // The SD card is chosen only when requested and a removable storage is found and usable;
        // otherwise the emulated or internal storage is used.
        val storage =
            if (inSdCard && sdCardStorage != null && this.getSdCardStorage()?.isUsable() == true) {
                // SDカードへの保存が選択されて、かつSDカードが利用可能な場合のみ利用
                sdCardStorage
            } else {
                this.getExternalStorage()
            }
        return storage
    }

    private fun getInternalStorage(): FilesDir {
        return this.internalStorage.value
    }

    private fun getExternalStorage(): FilesDir {
        return this.externalStorage.value
    }

    /**
     * The package always lives in internal storage, whatever inSdCard says, under
     * packages/<lowercased kind>/<code>.dat.
     */
    private fun packageFile(bookId: BookId): File {
        // /packages/magazine/000001.dat
        return this.getInternalStorage().resolveFile(
            "packages",
            MagazinePathNames.getPathName(bookId.kind),
            bookId.code + ".dat",
        )
    }

    private fun getSdCardStorage(): FilesDir? {
        return FilesDir.findRemovableStorage(context)
    }

    /**
     * Resolves images/<lowercased kind>/<code> under the storage picked by selectStorage.
     */
    private fun imageDirectory(bookId: BookId, inSdCard: Boolean): File {
        return selectStorage(inSdCard)
            .ensureDir(
                "images",
                MagazinePathNames.getPathName(bookId.kind),
                bookId.code,
            )
    }

    override fun listDownloadedFiles(magazineId: MagazineId, inSdCard: Boolean): List<File> {
        val dir = imageDirectory(magazineId, inSdCard)
        var files = dir.listFiles() ?: arrayOf()
        // The other storage is tried only when a removable storage exists and the first directory
        // gave no files.
        if (this.getSdCardStorage() != null && files.isEmpty()) {
            // 見つからない場合は逆のStorageを探す
            files = imageDirectory(magazineId, !inSdCard).listFiles() ?: arrayOf()
        }

        // Sorts by numeric file name, and non-numeric names sort last as Integer.MAX_VALUE:
        // "10.jpg", "2.jpg", "cover.jpg" become 2, 10, cover instead of lexical order.
        files = files.sortedWith { file1, file2 ->
            compareValues(
                file1.nameWithoutExtension.toIntOrNull() ?: Integer.MAX_VALUE,
                file2.nameWithoutExtension.toIntOrNull() ?: Integer.MAX_VALUE,
            )
        }.toTypedArray()

        return files.toList()
    }

    override fun cancelAllDownloads() {
        val storages = setOf(
            selectStorage(true),
            selectStorage(false),
        )

        // Deletes the whole root directory of each selected storage, not just its images or
        // packages.
        storages.forEach { storage ->
            storage.dir.let {
                if (it.exists()) {
                    it.deleteRecursively()
                }
            }
        }
    }

    /**
     * Emits (bytes held so far including any resumed offset, total size) pairs while writing the
     * package file.
     */
    override fun downloadMagazine(
        magazineId: MagazineId,
        fromUrl: URL,
    ): Flow<Pair<Long, Long>> {
        return callbackFlow {
            val file = packageFile(magazineId)
            // File.length() is 0 for a missing file, so a fresh download sends no Range header.
            val offset = file.length()
            val useRange = offset > 0
            val request = Request.Builder().url(fromUrl).apply {
                // 途中のファイルがある場合は途中から取得。
                if (useRange) {
                    // For a 1000-byte partial file this asks for "bytes=1000-".
                    addHeader("Range", "bytes=${offset}-")
                }
            }.build()
            val call = okHttpClient.newCall(request)
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Closing with the exception makes the collector's flow throw it.
                    close(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The collector has already gone, so nothing is written.
                    if (!isActive) {
                        close()
                        return
                    }
                    val body = response.body
                    val source = body?.source() ?: let {
                        close(NoSourceException())
                        return
                    }
                    if (!response.isSuccessful) {
                        response.close()
                        close(NoSourceException())
                        return
                    }

                    // Appends when the server honours Range (206), otherwise truncates and starts over.
                    val appendOffset = if (useRange && response.code == HttpURLConnection.HTTP_PARTIAL) offset else 0L
                    // Opens in append mode only for a 206 resume; otherwise any partial file is
                    // overwritten from byte 0.
                    val sink = file.sink(appendOffset > 0).buffer()

                    // For a 206 response this is the remaining range length, which is why the
                    // totals below add appendOffset.
                    val contentLength = response.header(NAME_CONTENT_LENGTH)?.toLong()
                    if (contentLength == null) {
                        runCatching { sink.close() }
                        response.close()
                        close(NotFoundException())
                        return
                    }
                    var writeLength: Long = 0
                    try {
                        while (true) {
                            // Reads up to 8192 bytes into the sink's buffer; the flush below
                            // writes them to the file.
                            val byteReadSize: Long = source.read(sink.buffer, 8192)
                            if (byteReadSize == -1L || !isActive) {
                                break
                            }
                            writeLength += byteReadSize
                            // 残りのダウンロード量に5MBの余裕を加えた容量が空いていなければ中断する
                            if (contentLength - writeLength + 5242880L > internalFreeSpace()) {
                                close(NoSpaceLeftException())
                                sink.close()
                                source.close()
                                return
                            }
                            // trySend may drop intermediate updates when the channel buffer is
                            // full, but the final pair is sent blocking so completion is not lost.
                            // A resume at offset 1000 with contentLength 500 ends with (1500,
                            // 1500).
                            if (!isClosedForSend) {
                                val writeSum = writeLength + appendOffset
                                val contentSize = appendOffset + contentLength
                                if((writeSum == contentSize)) {
                                    trySendBlocking(writeSum to contentSize)
                                } else {
                                    trySend(writeSum to contentSize)
                                }
                            }
                            sink.flush()
                        }
                        sink.close()
                        source.close()
                    } catch (e: DownloadException) {
                        close(e)
                    } catch (e: StreamResetException) {
                        // サーバ側のエラーを補足する
                        close(NetworkException())
                    } catch (e: Exception) {
                        close(e)
                    } finally {
                        runCatching { sink.close() }
                        source.close()
                        // Closes the channel normally on success; after an earlier close(e) this
                        // second close has no effect.
                        close()
                    }
                }
            })

            // Keeps the flow open until the channel closes; if the collector cancels, the HTTP
            // call is cancelled.
            awaitClose { call.cancel() }
        }
    }

    override fun cancelDownload(magazineId: MagazineId) {
        // Deletes only the partial package file, through PackageArchive; extracted images stay.
        PackageArchive(packageFile(magazineId)).delete()
    }

    /**
     * Keeps the listed IDs and deletes the images of every other downloaded magazine, on both
     * storages.
     */
    override fun deleteDownloads(magazineIds: List<MagazineId>) {
        listDownloadedMagazines()
            .filter { !magazineIds.contains(it) }
            .forEach {
                deleteImages(it, true)
                deleteImages(it, false)
            }
    }

    @Throws(NoSpaceLeftException::class, IOException::class)
    override fun saveMagazine(magazineId: MagazineId, inSdCard: Boolean) {
        val packageFile = packageFile(magazineId)
        val outputDirectory = imageDirectory(magazineId, inSdCard)

        val packageArchive = PackageArchive(packageFile)
        try {
            // 解凍前に容量チェック
            if (packageArchive.size > outputDirectory.freeSpace) {
                throw NoSpaceLeftException()
            }
            packageArchive.extractTo(outputDirectory)
        } catch (e: SecurityException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only sends a HEAD request and resumes with Unit when enough space exists; it downloads
     * nothing.
     */
    override suspend fun downloadMagazineSuspend(magazineId: MagazineId, downloadUrl: URL) {
        return suspendCancellableCoroutine { continuation ->
            val request = Request.Builder()
                .head()
                .url(downloadUrl)
                .build()

            val newClient = okHttpClient.newBuilder().build()
            val call = newClient.newCall(request)
            FirebasePerfOkHttpClient.enqueue(call, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A cancelled continuation is left unresumed, since cancellation already
                    // completed it.
                    if (continuation.isCancelled) {
                        return
                    }
                    val contentLength = response.header(NAME_CONTENT_LENGTH)?.toLong()
                    if (contentLength == null || !response.isSuccessful) {
                        continuation.resumeWithException(NotFoundException())
                        return
                    }

                    // 既にダウンロードした分のサイズを考慮する
                    val packageFileSize = this@DownloadPackageStore.getPackageSize(magazineId)
                    // Bytes already in the package file count toward the space: content 100 MB,
                    // partial 30 MB and free 60 MB give 100 > 90, so it fails.
                    if (contentLength > this@DownloadPackageStore.internalFreeSpace() + packageFileSize) {
                        continuation.resumeWithException(NoSpaceLeftException())
                        return
                    }
                    continuation.resume(Unit)
                }
            })

            continuation.invokeOnCancellation {
                call.cancel()
            }
        }
    }

    override fun moveDownloads(magazineIds: List<MagazineId>, inSdCard: Boolean) {
        // Only deletes the given magazines' images from the chosen storage; nothing is copied.
        magazineIds.forEach {
            deleteImages(it, inSdCard)
        }
    }

    /**
     * Each call rescans both storages' directories.
     */
    override fun hasAnyDownloads(): Boolean {
        return listDownloadedMagazines().isNotEmpty()
    }

    override fun hasAnyDownloads(magazineId: MagazineId): Boolean {
        return listDownloadedMagazines().contains(magazineId)
    }

    companion object {
        private const val NAME_CONTENT_LENGTH = "Content-Length"
    }
}

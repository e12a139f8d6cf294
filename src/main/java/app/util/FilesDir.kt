/*
 * Wraps one storage directory and finds it among the app's external files dirs (emulated or
 * removable) or its internal files dir. It then creates subdirectories and parent folders under it
 * on demand. The internal flag only affects isUsable.
 */
package app.util

import android.content.Context
import android.os.Environment
import java.io.File

data class FilesDir(val dir: File, private val isInternalStorage: Boolean = false) {
    companion object {
        fun findEmulatedStorage(context: Context): FilesDir? {
            // getExternalFilesDirs may hold null entries for unavailable volumes, so those are
            // dropped, and the first matching dir wins.
            return context.getExternalFilesDirs(null)
                .filterNotNull()
                .find(Environment::isExternalStorageEmulated)
                ?.let { FilesDir(it) }
        }

        fun findRemovableStorage(context: Context): FilesDir? {
            return context.getExternalFilesDirs(null)
                .filterNotNull()
                .find(Environment::isExternalStorageRemovable)
                ?.let { FilesDir(it) }
        }

        fun getInternalStorage(context: Context) = FilesDir(context.filesDir, true)

        fun hasRemovableStorage(context: Context): Boolean {
            return findRemovableStorage(context) != null
        }
    }

    fun ensureDir(vararg path: String): File {
        return if (path.isEmpty()) {
            dir
        } else {
            // Segments are joined with the separator, so ensureDir("a", "b") creates dir/a/b.
            File(dir, path.joinToString(File.separator))
        }.also { it.mkdirs() }
    }

    fun resolveFile(vararg path: String): File {
        // The path must not be empty, because last() throws on it. resolveFile("a", "b.txt")
        // creates dir/a and returns dir/a/b.txt without creating the file.
        val parentPath = path.dropLast(1).toTypedArray()
        return File(ensureDir(*parentPath), path.last())
    }

    fun getFreeSpace(): Long {
        // The directory is created first so that free space is read from a path that exists.
        dir.mkdirs()
        return dir.freeSpace
    }

    fun isUsable(): Boolean {
        // Internal storage and non-removable volumes always count as usable; a removable volume
        // counts only while mounted.
        return isInternalStorage ||
                !Environment.isExternalStorageRemovable(dir) ||
                Environment.getExternalStorageState(dir) == Environment.MEDIA_MOUNTED
    }
}

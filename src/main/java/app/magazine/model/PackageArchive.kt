/*
 * Wraps a ZIP package file on disk so it can be measured, extracted under a destination directory
 * and deleted. size opens the archive once, on first access. extractTo reopens it on each call and
 * writes entries in archive order.
 */
package app.magazine.model

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections
import java.util.zip.ZipFile

/**
 * ZIP package wrapper
 */
class PackageArchive(private val packageFile: File) {
  val size: Long by lazy {
    size(this)
  }

  /**
   * Package File Deletion
   */
  fun delete() {
    if (packageFile.exists()) {
      packageFile.delete()
    }
  }

  /**
   * Extracts the package file into a directory
   *
   * @param destination Destination
   */
  @Throws(SecurityException::class, IOException::class)
  fun extractTo(destination: File) {
    // The zip is closed even when an entry is rejected, but entries written before the
    // SecurityException stay on disk.
    ZipFile(packageFile).use { zipFile ->
      val entries = zipFile.entries()
      while (entries.hasMoreElements()) {
        val zipEntry = entries.nextElement()

        if (zipEntry.isDirectory) {
          // Create Directory
          val dir = File(destination, zipEntry.name)
          val dirPath = dir.canonicalPath
          // A directory entry may resolve to destination itself, for example "./". Any other path
          // must begin with destination's canonical path plus a separator, so "/out" does not
          // accept "/outside".
          if (dirPath != destination.canonicalPath && !dirPath.startsWith(destination.canonicalPath + File.separator)) {
            throw SecurityException("Directory entry resolves outside the destination; packageFile: $packageFile, zipEntry: $zipEntry")
          }
          dir.mkdirs()
        } else {
          // File Output
          val file = File(destination, zipEntry.name)
          // A file entry must resolve strictly inside destination. Unlike directories, the
          // destination path itself is rejected.
          val outputFilePath = file.canonicalPath
          // Path Traversal Attack
          if (!outputFilePath.startsWith(destination.canonicalPath + File.separator)) {
            throw SecurityException("Found a possible path traversal attack; packageFile: $packageFile, zipEntry: $zipEntry")
          }
          zipFile.getInputStream(zipEntry).use { i ->
            FileOutputStream(file).use { o -> i.copyTo(o) }
          }
        }
      }
    }
  }

  companion object {
    /**
     * Total uncompressed size of the entries
     */
    private fun size(ins: PackageArchive): Long {
      return ZipFile(ins.packageFile).use { zipFile ->
        Collections.list(zipFile.entries()).asSequence().sumOf { it.size }
      }
    }
  }
}

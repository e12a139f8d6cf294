/*
 * Keys file URIs by appending the file's last-modified time, only when the options ask for it, so
 * an edited file gets a new key. Any other case returns null.
 */
package app.keyer

import app.milatro.UriData
import app.milatro.UriPaths
import request.Options
import request.RequestChecks
import mimetype.FileUriChecker
import okio.Path.Companion.toPath

class FileKeyer : Keyer<UriData> {
    override fun key(data: UriData, options: Options): String? {
        if (FileUriChecker.isFileUri(data) && RequestChecks.addLastModifiedToKey(options)) {
            val path = UriPaths.filePath(data)
            // A URI that yields no file path falls through to null instead of a key.
            if (path != null) {
                // The timestamp comes from the options' file system, so data "x" modified at 12345
                // keys as "x-12345".
                val lastModifiedAtMillis = options.fileSystem.metadata(path.toPath()).lastModifiedAtMillis
                return "$data-$lastModifiedAtMillis"
            }
        }
        return null
    }
}

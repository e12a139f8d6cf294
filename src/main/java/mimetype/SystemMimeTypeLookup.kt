/*
 * Resolves an extension through Android's shared MimeTypeMap, giving null when unknown.
 */
package mimetype

import android.webkit.MimeTypeMap

fun lookupSystemMimeType(extension: String): String? =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)

package mimetype

object MimeTypeResolver {

    fun mimeTypeFromExtension(extension: String): String? {
        if (extension.isBlank()) return null
        val ext = extension.lowercase()

        // Entries from VolumeInfoSection.mimeTypes() take precedence; the platform map is asked
        // only when that table has no entry for the lowercased extension.
        return VolumeInfoSection.mimeTypes()[ext]
            ?: lookupSystemMimeType(ext)
    }

    fun mimeTypeFromUrl(url: String): String? {
        if (url.isBlank()) return null

        // Drop fragment and query, then take the extension of the last path segment
        val rawExtension = url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', "")

        // For example "a/b/file.PDF?x=1#top" gives "PDF". A last segment without a dot gives "",
        // which returns null.
        return mimeTypeFromExtension(rawExtension)
    }
}

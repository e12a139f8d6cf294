/*
 * Maps a ContentType to its lowercased enum name, such as MAGAZINE to "magazine", used as a path
 * segment in storage paths.
 */
package app.auth3

import app.viewer2.ContentType
import java.util.Locale

object MagazinePathNames {
    /**
     * コンテンツパスの短縮名を取得する
     */
    fun getPathName(contentType: ContentType): String {
        return toPathName(contentType)
    }

    private fun toPathName(contentType: ContentType): String {
        return contentType.name.lowercase(Locale.ROOT)
    }
}

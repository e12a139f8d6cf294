/*
 * Wraps one magazine and its ordered content list, turning entries into position sources or viewer
 * adapters that all share the same magazine.
 */
package viewer.magazine

import app.catalog.ContentModel
import app.catalog.MagazineDetail

class MagazinePages(
    private val magazine: MagazineDetail,
    private val contents: List<ContentModel>
) {
    /**
     * 先頭ページを取り除いたリストを返す
     */
    fun getPagesWithoutFirst(): List<MagazineReadingPositionSource> {
        // Skips the first entry, so an empty or single-entry list yields an empty list.
        return contents.drop(1).map { MagazineReadingPositionSource(magazine, it) }
    }

    fun getFirstPage(): MagazineViewerContentAdapter {
        // Throws NoSuchElementException when contents is empty, as getLastPage does too.
        return MagazineViewerContentAdapter(magazine, contents.first())
    }

    fun getLastPage(): MagazineViewerContentAdapter {
        return MagazineViewerContentAdapter(magazine, contents.last())
    }
}

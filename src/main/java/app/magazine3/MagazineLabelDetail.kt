/*
 * Pairs a label with its latest magazine and passes newness checks and read-state updates to that
 * magazine; withReadMagazines returns a new copy.
 */
package app.magazine3

import app.catalog.MagazineLabelModel
import app.reading.ReadMagazine
import java.util.Date

data class MagazineLabelDetail(
    val magazineLabel: MagazineLabelModel,
    val latestMagazine: SubscribedMagazine
) {
    fun isNewlyPublishedAt(now: Date): Boolean = latestMagazine.isNewlyPublished(now)

    fun withReadMagazines(readMagazines: List<ReadMagazine>): MagazineLabelDetail =
        copy(latestMagazine = latestMagazine.withReadMagazines(readMagazines))
}

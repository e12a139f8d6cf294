/*
 * Presents one label's magazine list as a read-only Collection by forwarding size, emptiness,
 * membership and iteration to that list, while carrying the label id and hasMore flag alongside.
 */
package app.magazine3

import com.torritor.cyvezo.domain.model.id.MagazineLabelId

data class MagazinesInLabelHasMore(
    val magazineLabelId: MagazineLabelId,
    val magazines: List<SubscribedMagazine>,
    val hasMore: Boolean
) : Collection<SubscribedMagazine> {
    override val size: Int get() = magazines.size

    override fun isEmpty(): Boolean = magazines.isEmpty()

    override fun contains(element: SubscribedMagazine): Boolean = magazines.contains(element)

    override fun containsAll(elements: Collection<SubscribedMagazine>): Boolean =
        magazines.containsAll(elements)

    override fun iterator(): Iterator<SubscribedMagazine> = magazines.iterator()
}

/*
 * Turns one page of a label's magazines into a model tagged with the given label id. Read state is
 * attached to each magazine in order, and hasNextPage is copied into hasMore.
 */
package app.mapper3

import app.magazine3.MagazinesInLabelHasMore
import app.reading.ReadMagazine
import app.response.magazine.ResponseMagazineLabelMagazinesEntity
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

object MagazineLabelPageMapper {
  fun toMagazineLabelPage(
    magazineLabelId: MagazineLabelId,
    entity: ResponseMagazineLabelMagazinesEntity,
    readMagazines: List<ReadMagazine>
  ) = MagazinesInLabelHasMore(
    magazineLabelId = magazineLabelId,
    magazines = entity.magazines.map { magazine ->
      MagazineMapper.toMagazineWithReadStatus(magazine, readMagazines)
    },
    hasMore = entity.hasNextPage
  )
}

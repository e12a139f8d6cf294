package app.model.seriesauthor

import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Same fields as SeriesAuthorIds but a separate type, never equal to it.
 */
class SeriesAuthorIdsAlt(val seriesId: SeriesId, val authorId: AuthorId) : SeriesAuthorRef

package app.model.seriesauthor

import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * Same fields as SeriesAuthorIds but a separate type, never equal to it.
 */
class SeriesAuthorIdsAlt(val seriesId: SeriesId, val authorId: AuthorId) : SeriesAuthorRef {
    /** Takes the series id as the raw string the volume detail response carries. */
    constructor(seriesId: String, authorId: AuthorId) : this(SeriesId(seriesId), authorId)
}

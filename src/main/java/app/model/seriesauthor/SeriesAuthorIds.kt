/*
 * Pairs a series id with an author id as a SeriesAuthorRef.
 */
package app.model.seriesauthor

import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId

class SeriesAuthorIds(val seriesId: SeriesId, val authorId: AuthorId) : SeriesAuthorRef

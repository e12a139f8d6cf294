/*
 * Copies an author entity's id and name into an AuthorModel; the series, volume and viewer mappers
 * share it.
 */
package app.mapper4

import app.data.model.AuthorEntity
import com.torritor.cyvezo.domain.model.gen.AuthorModel

object AuthorMapper {
    fun toAuthorModel(entity: AuthorEntity): AuthorModel = AuthorModel(
        authorId = entity.id,
        authorName = entity.name
    )
}

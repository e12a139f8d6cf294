package app.mapper2

import app.likes.LikeEntity
import like.model.MyLike

object SeriesMapper {
    /**
     * Arguments are positional, so their order must match MyLike's constructor.
     */
    fun map(entity: LikeEntity) = MyLike(
        entity.seriesId,
        entity.date,
        entity.count
    )

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: LikeEntity): MyLike = map(entity)
}

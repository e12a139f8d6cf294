package app.mapper2

import app.likes.MyLikeEntity
import like.model.MyLike

object SeriesMapper {
    /**
     * Arguments are positional, so their order must match MyLike's constructor.
     */
    fun map(entity: MyLikeEntity) = MyLike(
        entity.seriesId,
        entity.date,
        entity.count
    )

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: MyLikeEntity): MyLike = map(entity)
}

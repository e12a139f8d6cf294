/*
 * Models whether liking is possible, with the current like and count.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import like.model.MyLike

sealed class LikeState {
    data class CanLike(val myLike: MyLike, val likeCount: Long) : LikeState()
    object CannotLike : LikeState()
}

package jp.co.jalvozo.cyvezo.feature.viewer

import like.model.MyLike

/** My-list and today's like state of the open book's series. */
sealed class SeriesStatus {
    object Loading : SeriesStatus()

    data class Loaded(val isMyListed: Boolean, val myLike: MyLike) : SeriesStatus()
}

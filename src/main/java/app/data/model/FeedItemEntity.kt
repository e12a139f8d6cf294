/*
 * One feed entry; unlike the episode types, every field here is non-null, including the thumbnail
 * template.
 */
package app.data.model

import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

data class FeedItemEntity(
    // 公開日時
    val issued: DateTimeString,
    val link: String,
    // サムネイルUrl
    val thumbnailUriTemplate: String,
    // タイトル
    val title: String
)

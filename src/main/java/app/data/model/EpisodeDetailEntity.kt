/*
 * Carries one episode's detail: the same display fields as EpisodeEntity, plus author comment,
 * purchase info, permalink and comment count, but no closed flag.
 */
package app.data.model

data class EpisodeDetailEntity(
    val authorComment: String?,
    val id: String,
    val isNew: Boolean,
    val number: Float,
    val numberLabel: String?,
    val permalink: String,
    // 公開日時
    val publishedAt: String,
    val purchaseInfo: PurchaseInfoEntity,
    // 書影情報
    val spine: SpineEntity,
    // サムネイルUrl
    val thumbnailUriTemplate: String?,
    val title: String?,
    val commentCount: Int
)

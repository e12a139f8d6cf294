/*
 * Describes one episode as Gson reads it from JSON; @field: puts each SerializedName on the
 * backing field, where Gson looks for the snake_case key.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only numberLabel, thumbnailUriTemplate and title may be null, and number is a Float, so
 * non-integer episode numbers fit.
 */
data class EpisodeEntity(
    @field:SerializedName("id")
    val id: String,
    // 公開終了フラグ
    @field:SerializedName("is_closed")
    val isClosed: Boolean,
    // NEWフラグ
    @field:SerializedName("is_new")
    val isNew: Boolean,
    // 話数
    @field:SerializedName("number")
    val number: Float,
    // 表示話数
    @field:SerializedName("number_label")
    val numberLabel: String?,
    // 公開日時
    @field:SerializedName("published_at")
    val publishedAt: String,
    // 書影情報
    @field:SerializedName("spine")
    val spine: SpineEntity,
    // サムネイルUrl
    @field:SerializedName("thumbnail_uri_template")
    val thumbnailUriTemplate: String?,
    // タイトル
    @field:SerializedName("title")
    val title: String?
)

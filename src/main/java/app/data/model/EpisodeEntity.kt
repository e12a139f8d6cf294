package app.data.model

import pg.c_2

/**
 * Annotation keys are snake_case strings separate from property names, so renaming a property
 * keeps its key. number is a Float.
 */
data class EpisodeEntity(
    @field:c_2("id")
    val id: String,
    // 公開終了フラグ
    @field:c_2("is_closed")
    val isClosed: Boolean,
    // NEWフラグ
    @field:c_2("is_new")
    val isNew: Boolean,
    // 話数
    @field:c_2("number")
    val number: Float,
    // 表示話数
    @field:c_2("number_label")
    val numberLabel: String?,
    // 公開日時
    @field:c_2("published_at")
    val publishedAt: String,
    // 書影情報
    @field:c_2("spine")
    val spine: SpineEntity,
    // サムネイルUrl
    @field:c_2("thumbnail_uri_template")
    val thumbnailUriTemplate: String?,
    // タイトル
    @field:c_2("title")
    val title: String?
)

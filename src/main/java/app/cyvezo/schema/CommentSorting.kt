/*
 * Maps the server's comment sort strings to Kotlin values, with one singleton object per known
 * string. The companion turns a raw string back into a value: fromRawValue keeps unrecognised
 * strings by wrapping them, while safeValueOf drops them to null. sortingType lists the same
 * strings for the Apollo schema, so a new sorting must be added to both lists.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
/**
 * コメントのソート順を表す Enum
 */
public sealed interface CommentSorting {
    public val rawValue: String

    /**
     * いいね数順にソートする
     */
    public object LikesCountDesc : CommentSorting {
        public override val rawValue: String = "LIKES_COUNT_DESC"
    }

    /**
     * 投稿日時順にソートする
     */
    public object PublishedAtDesc : CommentSorting {
        public override val rawValue: String = "PUBLISHED_AT_DESC"
    }

    public companion object {
        val sortingType: EnumType = EnumType(
            "CommentSorting",
            listOf("LIKES_COUNT_DESC", "PUBLISHED_AT_DESC"),
        )

        public fun values(): Array<CommentSorting> = arrayOf(LikesCountDesc, PublishedAtDesc)

        /**
         * Matching is exact and case-sensitive, so "likes_count_desc" falls through to the else
         * branch.
         */
        public fun fromRawValue(rawValue: String): CommentSorting = when (rawValue) {
            "LIKES_COUNT_DESC" -> LikesCountDesc
            "PUBLISHED_AT_DESC" -> PublishedAtDesc
            else -> UnknownCommentSorting(rawValue)
        }

        /**
         * Only the known sortings; any other string gives null.
         */
        public fun safeValueOf(rawValue: String): CommentSorting? = values().firstOrNull { it.rawValue == rawValue }
    }

    public sealed interface KnownSorting : CommentSorting
}

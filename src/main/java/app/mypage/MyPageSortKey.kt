/*
 * Sort orders for My Page lists: by purchase time, series title or author name.
 */
package app.mypage

/**
 * マイページの並び替えキー
 */
enum class MyPageSortKey {
    PurchasedAt,
    SeriesTitle,
    AuthorName,
}

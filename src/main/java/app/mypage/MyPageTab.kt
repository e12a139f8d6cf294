/*
 * The four My Page tab positions, whose ordinals 0 to 3 follow declaration order.
 */
package app.mypage

/**
 * マイページのタブ位置
 */
enum class MyPageTab {
    MyList,
    History,
    Purchased,
    Recommend,  // おすすめ
}

/*
 * Lists the update filter options, each carrying the label text shown for it.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

/**
 * 更新フィルター。
 */
enum class UpdateFilter(val label: String) {
    All("すべて"),
    FreeUpdate("無料更新"),
    ChargeComplete("チャージ完了"),
    PaidUpdate("有料更新"),
    NewVolumeReleased("新刊発売")
}

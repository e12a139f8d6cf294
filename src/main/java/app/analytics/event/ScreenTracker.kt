package app.analytics.event

/**
 * 画面遷移（スクリーンビュー）を観測ツールへ送信するためのユースケース。
 */
interface ScreenTracker {
  /**
   * @param screen 画面遷移先
   */
  fun trackScreen(screen: ScreenRoute)
}

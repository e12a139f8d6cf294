/*
 * View contract told when a save finishes or when fetching fails.
 */
package ui.viewer

import app.mvp.BaseView

interface VolumeContentView : BaseView {
  fun onSaveCompleted()

  /**
   * 本文を取得時、エラーメッセージを表示する
   * @param messageId エラーメッセージのStringリソース
   */
  fun showError(
    messageId: Int
  )
}

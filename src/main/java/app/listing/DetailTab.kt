package app.listing

import androidx.annotation.StringRes
import app.navigation3.AppStringIds
import app.view.StringIds

/**
 * 詳細画面のタブ種別
 */
enum class DetailTab(@StringRes val resId: Int) {

    /** 目次 */
    TABLE_OF_CONTENTS(StringIds.tableOfContents),

    /** 話別一覧 */
    TABLE_OF_EPISODES(AppStringIds.tableOfEpisodes);

}

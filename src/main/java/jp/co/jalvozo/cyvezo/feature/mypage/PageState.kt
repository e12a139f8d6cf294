/*
 * Models a page's load as Loading, Failed or Loaded, and only Loaded carries the optional query
 * data.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.graphql2.MyPageQuery

sealed class PageState {

    fun PageState.loadedDataOf(): MyPageQuery.Data2? {
        // The result is null for Loading, for Failed, and for a Loaded without data.
        return (this as? Loaded)?.data
    }

    fun isLoading(): Boolean {
        return this is Loading
    }

    object Loading : PageState()
    object Failed : PageState()
    data class Loaded(
        val data: MyPageQuery.Data2? = null
    ) : PageState()
}

package jp.co.jalvozo.cyvezo.feature.mypage

import app.graphql2.MyPageQuery

/** The loaded page data, or null when the state is not Loaded or carries none. */
internal val PageState.loadedDataOf: MyPageQuery.Data2?
    get() = (this as? PageState.Loaded)?.data

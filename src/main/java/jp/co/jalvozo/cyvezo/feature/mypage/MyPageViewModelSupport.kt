package jp.co.jalvozo.cyvezo.feature.mypage

import app.graphql2.ApolloService
import app.graphql2.MyPageQuery
import kotlinx.coroutines.flow.Flow

/** The loaded page data, or null when the state is not Loaded or carries none. */
internal val PageState.loadedDataOf: MyPageQuery.Data2?
    get() = (this as? PageState.Loaded)?.data

internal val PageState.isLoading: Boolean
    get() = isLoading()

/** MyPageViewModel's names for the MyPage query: watched from the network, read from the cache. */
internal fun watchData(apolloService: ApolloService): Flow<MyPageQuery.Data2> = apolloService.watchData()

internal suspend fun fetchCache(apolloService: ApolloService): MyPageQuery.Data2? = apolloService.fetchCache()

/*
 * Helpers on ApolloService and the my-page query data: one reads the query from the normalized
 * cache only, one watches it with a network fetch, and one overlays a mission flag onto data that
 * is already loaded.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.graphql2.ApolloService
import app.graphql2.MyPageQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.apollographql.apollo.cache.normalized.FetchPolicy

/**
 * A cache miss leaves the response without data, so dataOrThrow throws rather than returning null.
 */
suspend fun ApolloService.fetchCache(): MyPageQuery.Data2? {

  return query(
    query = MyPageQuery(),
    fetchPolicy = FetchPolicy.CacheOnly,
  ).dataOrThrow()
}

fun MyPageQuery.Data2?.withMyListMissionInfo(
  currentMyListMissionInfo: MyPageQuery.Data2.UserAccount.MylistMissionInfo?,
): MyPageQuery.Data2? {

  val myPageData = this ?: return null

  // Only visitorCanChallengeMission is taken over, and a null cached mission info stays null; for
  // example, cached false with current true gives true, with every other field kept.
  val newMylistMissionInfo = currentMyListMissionInfo ?: return myPageData

  return myPageData.copy(
    userAccount = myPageData.userAccount.copy(
      mylistMissionInfo = myPageData.userAccount.mylistMissionInfo?.copy(
        visitorCanChallengeMission = newMylistMissionInfo.visitorCanChallengeMission
      )
    )
  )
}

/**
 * Each emission goes through dataOrThrow, so a response without data ends the flow with an
 * exception.
 */
fun ApolloService.watchData(): Flow<MyPageQuery.Data2> {

  return watch(
    query = MyPageQuery(),
    fetchPolicy = FetchPolicy.NetworkOnly,
  ).map { it.dataOrThrow() }
}

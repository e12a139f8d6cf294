/*
 * Chooses which series list the my-page recommendation area shows from a recommended-list
 * response: the recommended slice when it has entries, otherwise the advertised series.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.graphql2.MyPageRecommendedListQuery
import app.viewmodel.SeriesItem

sealed class SeriesSection {

  abstract val items: List<SeriesItem>

  data class RecommendedSeriesSection(
    override val items: List<SeriesItem>
  ) : SeriesSection()

  data class AdvertisedSeriesSection(
    override val items: List<SeriesItem>
  ) : SeriesSection()

  companion object Factory {

    // Null data, or a null or empty recommended list, leads to the advertised branch; if that list
    // is null too, the section is empty.
    fun fromResponse(
      response: com.apollographql.apollo.api.ApolloResponse<MyPageRecommendedListQuery.Data2>
    ): SeriesSection {
      response.data?.recommendedSeriesSlice
        ?.seriesList

        // 推薦作品がある場合は推薦作品を返却する
        ?.takeIf { it.isNotEmpty() }
        ?.let {
          // This return leaves fromResponse directly, so the advertised fallback runs only when
          // the chain yields null.
          return RecommendedSeriesSection(items = it)
        }

      // 推薦作品欄に一件も作品がない場合は広告作品の一覧を推薦作品欄に表示する
      return AdvertisedSeriesSection(
        items = response.data?.advertisedSeriesList.orEmpty()
          .map { it.series }
      )
    }

    /** The section a recommended-list response shows. */
    fun items(response: com.apollographql.apollo.api.ApolloResponse<MyPageRecommendedListQuery.Data2>): SeriesSection =
      fromResponse(response)
  }
}

package jp.co.jalvozo.cyvezo.feature.mypage

import app.graphql2.MyPageRecommendedListQuery
import app.viewmodel.SeriesItem

internal sealed class SeriesSection {

  abstract val list: List<SeriesItem>

  data class RecommendedSeries(
    override val list: List<SeriesItem>
  ) : SeriesSection()

  data class AdvertisedSeries(
    override val list: List<SeriesItem>
  ) : SeriesSection()

  companion object Factory {

    fun fromResponse(
      response: r1.e_2<MyPageRecommendedListQuery.Data2>
    ): SeriesSection {
      // Null response data or an empty recommended list gives AdvertisedSeries, which is empty
      // when there are no advertised series either.
      response.c?.recommendedSeriesSlice
        ?.seriesList

        // 推薦作品がある場合は推薦作品を返却する
        ?.takeIf { it.isNotEmpty() }
        ?.let {
          return RecommendedSeries(list = it)
        }

      // 推薦作品欄に一件も作品がない場合は広告作品の一覧を推薦作品欄に表示する
      return AdvertisedSeries(
        list = response.c?.advertisedSeriesList.orEmpty()
          .map { it.series }
      )
    }
  }
}

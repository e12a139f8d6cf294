/*
 * Apollo extension functions for the my-page screens. One reads the mylist-mission eligibility
 * flag from the normalized cache alone. The other switches a series' notification setting through
 * a mutation and supplies a locally built response holding the new value.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.graphql2.ApolloService
import app.graphql2.UpdateSeriesNotificationSettingMutation
import app.graphql2.VisitorCanChallengeMylistMissionQuery
import app.mypage.MyPageSeries
import app.cyvezo.schema.UpdateSeriesNotificationSettingInput

/**
 * キャッシュからマイリストミッションに挑戦できるかを取得する
 */
suspend fun ApolloService.getVisitorCanChallengeMylistMissionFromCache(): Boolean {
    // CacheOnly never goes to the network, so a missing cache entry yields false. A null at any
    // step of the data path also yields false.
    return query(
        VisitorCanChallengeMylistMissionQuery(),
        FetchPolicy.CacheOnly
    ).data?.userAccount?.mylistMissionInfo?.visitorCanChallengeMission ?: false
}

/**
 * 作品の通知設定を更新する（通知が無効の作品は有効に、それ以外は無効にする）
 */
suspend fun ApolloService.saveSeriesToMyList(
    series: MyPageSeries,
) {
    // A null notifyEnabled is treated as enabled, so the new value is its opposite: true becomes
    // false, false becomes true, and null becomes false.
    val enable = !(series.notifyEnabled ?: true)
    // The second argument is a response built in advance in the mutation's Data shape. It carries
    // the same id, seriesId and new flag that the request sends.
    mutation(
        UpdateSeriesNotificationSettingMutation(
            UpdateSeriesNotificationSettingInput(
                seriesId = series.id,
                enableReceiveNotification = enable,
            )
        ),
        UpdateSeriesNotificationSettingMutation.Data(
            UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting(
                UpdateSeriesNotificationSettingMutation.Data.UpdateSeriesNotificationSetting.Series(
                    series.id,
                    series.seriesId,
                    enable,
                )
            )
        )
    )
}

package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.graphql2.ApolloService
import app.graphql2.SeriesDetailQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.apollographql.apollo.cache.normalized.FetchPolicy

/**
 * The series is sent by its code. Returns null when the response carries no data.
 */
suspend fun ApolloService.querySeriesDetail(
    seriesId: SeriesId,
    friendInvitationCampaignName: String,
    fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly
): SeriesDetailQuery.Data? {
    val query = SeriesDetailQuery(
        seriesId.code,
        friendInvitationCampaignName
    )
    return query(query, fetchPolicy).data
}

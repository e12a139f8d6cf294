package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.graphql2.ApolloService
import app.graphql2.SeriesDetailQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import x1.j

/**
 * The series is sent by its code. Returns null when the response carries no data.
 */
suspend fun ApolloService.querySeriesDetail(
    seriesId: SeriesId,
    friendInvitationCampaignName: String,
    fetchPolicy: j = j.NetworkOnly
): SeriesDetailQuery.Data? {
    val query = SeriesDetailQuery(
        seriesId.code,
        friendInvitationCampaignName
    )
    return query(query, fetchPolicy).data
}

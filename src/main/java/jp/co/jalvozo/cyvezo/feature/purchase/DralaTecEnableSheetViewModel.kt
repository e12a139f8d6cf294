package jp.co.jalvozo.cyvezo.feature.purchase

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.ApolloService
import app.graphql2.UnlimitedTicketEnableSheetQuery

/**
 * Fetches the unlimited-ticket sheet data for one series by its code, preferring the network over
 * cached data.
 */
internal suspend fun ApolloService.fetchUnlimitedTicketEnabledSheet(
    seriesId: SeriesId
): UnlimitedTicketEnableSheetQuery.Data? =
    query(
        query = UnlimitedTicketEnableSheetQuery(series_id_code = seriesId.code),
        fetchPolicy = x1.j.NetworkFirst
    ).a()

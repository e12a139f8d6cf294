package jp.co.jalvozo.cyvezo.feature.purchase

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.ApolloService
import app.graphql2.PurchaseModalQuery
import app.cyvezo.schema.LoginBonusType
import app.viewmodel.Subscription

internal suspend fun ApolloService.fetchPurchaseModalData(
    contentDatabaseId: String,
    isEpisode: Boolean
): PurchaseModalQuery.Data? =
    query(
        query = PurchaseModalQuery(
            viewerContentDatabaseId = r1.p0_2.b(contentDatabaseId),
            isEpisode = isEpisode
        ),
        fetchPolicy = x1.j.NetworkFirst
    ).a()

/**
 * Throws the first error whose string "code" maps to a PurchaseTicketError, skipping errors with
 * no code or an unknown code.
 */
private fun <T : r1.j0_2.a_2> r1.e_2<T>.throwIfPurchaseError() =
    apply {
        for (it in d.orEmpty()) {
            val errorCode = it.a()?.get("code") as? String ?: continue
            PurchaseDialogViewModel.PurchaseTicketError
                .fromCode(errorCode, it.b())?.also { error -> throw error }
        }
    }

/**
 * True only for an inactive event-ticket plan, and false when there is no plan.
 */
private fun Subscription.hasEventTicketLoginBonusTomorrow() =
    plan?.let { it.type == LoginBonusType.EventTicket && !it.isActive } ?: false

private fun PurchaseModalQuery.Data.seriesId(): SeriesId? =
    episode?.series?.databaseId

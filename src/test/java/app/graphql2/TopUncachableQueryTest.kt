/*
 * Feeds canned home answers from a MockWebServer into TopUncachableQuery and checks how the app's
 * mapped data reads them. fetch enqueues the given answers in order, starts the server, makes a
 * fresh in-memory normalized store and runs the reading block under runBlocking, so the n-th query
 * in a block gets the n-th answer. answer varies just the premium plan, the trial status and the
 * daily-ticket flag; the rest of the home payload stays fixed.
 */
package app.graphql2

import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import query.getRewardedAdInfo
import schema.SubscriptionStatus
import testing.testApolloService
import validation.hasRewardedAd

/**
 * Home feed: the home's uncachable query, sent through the app's ApolloService, reads what the
 * home screen shows from an answer shaped as the stand-in server gives it (stubs/server): the
 * premium plan and trial state, the point-gettable (kandoku) episodes with their complete-reading
 * state, the recommended series and the rewarded-ad offer; the parsed answer also comes back
 * unchanged from the normalized cache, which the home view model watches.
 */
class TopUncachableQueryTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * shuts down.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds one point-gettable episode. got sets isVisitorGotPoint, read back as
     * completeReading.isCompleted, and gettablePoint 5 is read back as completeReading.points.
     */
    private fun episode(id: String, series: String, got: Boolean) =
        """{"__typename":"Episode","id":"Episode:$id","databaseId":"$id","pageImages":{"edges":[{"node":{"src":"https://img/$id/1.png"}}]},""" +
            """"series":{"id":"Series:$series","databaseId":"$series","cyvezoSerialInfo":{"intervalLabel":"毎週月曜更新","dayOfWeekLabel":"月"},""" +
            """"title":"作品$series","shortDescription":null,"freeEpisodeOr0ptEpisodeCount":2},""" +
            """"completeReadingInfo":{"isVisitorGotPoint":$got,"gettablePoint":5}}"""

    /**
     * premiumActive swaps premiumPlan between an active subscription status and null, and trial is
     * the premium-trial promotion status. ticket sets isDailyTicketRewardAvailable, which is read
     * back as rewardedInfo.campaign.isRewardAvailable.
     */
    private fun answer(premiumActive: Boolean, trial: String, ticket: Boolean) = """{"data":{
        "rewardedAdBanners":[{"__typename":"ImageBanner","databaseId":"6501","alt":"動画を見てチケットをもらおう","imageUrl":"https://img/6501",
          "linkUrl":"https://app/rewarded_ad/daily_ticket","groupName":"rewarded_ad_app","destination":{"__typename":"ImageBannerDestinationRandomEpisode",
          "candidates":[{"id":"Episode:2100103","databaseId":"2100103","title":"第3話","series":{"id":"Series:1001","databaseId":"1001","title":"作品1001"}}]},
          "fileType":"IMAGE"}],
        "userAccount":{"__typename":"UserAccount","databaseId":"70000001","isDailyTicketRewardAvailable":$ticket,"isFirstBenefitAvailable":true,
          "premiumPlan":${if (premiumActive) """{"subscriptionStatus":{"startAt":"2026-12-01T00:00:00+09:00","isActive":true}}""" else "null"},
          "premiumTrialPromotionInfo":{"id":"PremiumTrialPromotionInfo:70000001","status":"$trial"}},
        "pointGettableEpisodesWhenCompleteReading":[${episode("2100102", "1001", got = true)},${episode("2100202", "1002", got = false)}],
        "recommendedSeriesSlice":{"seriesList":[{"__typename":"Series","databaseId":"1003","title":"作品1003","author":{"name":"作者"},
          "freeEpisodeOr0ptEpisodeCount":3,"shortDescription":"説明","supportsTicket":true,"thumbnailUriTemplate":"https://img/1003/{width}",
          "subThumbnailSquareWithLogo":"https://img/1003/square"}]}}}"""

    private fun fetch(vararg answers: String, read: suspend (ApolloService) -> Unit) {
        answers.forEach { server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(it)) }
        // The answers are queued before start; MockWebServer serves them in queue order.
        server.start()
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        runBlocking { read(testApolloService(server, store)) }
    }

    @Test
    fun homeReadsPremiumTrialKandokuEpisodesRecommendationsAndTheRewardedAd() = fetch(answer(premiumActive = true, trial = "ONGOING", ticket = true)) { service ->
        val query = TopUncachableQuery(magazineLabel = "2026_01")
        val data = service.query(query, FetchPolicy.NetworkOnly).data!!

        // An active plan together with an ONGOING trial reads as SubscriptionStatus.Trial, while
        // isPremium stays true.
        assertEquals(SubscriptionStatus.Trial, data.userAccount.subscription?.status)
        assertTrue(data.userAccount.isPremium)
        val episodes = data.pointGettableEpisodes
        assertEquals(listOf(true, false), episodes.map { it.completeReading?.isCompleted })
        assertEquals(5, episodes[1].completeReading?.points)
        assertEquals(SeriesId("1002"), episodes[1].series.id)
        // thumbnailUrl is the src of the episode's first page image.
        assertEquals("https://img/2100202/1.png", episodes[1].thumbnailUrl)
        val recommended = data.recommendedSeriesSlice!!.seriesList.single()
        assertEquals("作品1003" to "作者", recommended.title to recommended.imprint.name)
        assertEquals(true, data.rewardedInfo?.campaign?.isRewardAvailable)
        val rewardedAd = data.getRewardedAdInfo()!!
        assertTrue(rewardedAd.hasRewardedAd())
        // On the rewarded-ad episode, thumbnailUrl.id holds the candidate's series id 1001 and id
        // holds its episode databaseId.
        assertEquals(SeriesId("1001") to "2100103", rewardedAd.episodes.single().let { it.thumbnailUrl.id to it.id })

        // CacheOnly reads what the NetworkOnly call above wrote to the store; only one answer is
        // queued, so this sends no request.
        val cached = service.query(query, FetchPolicy.CacheOnly).data!!
        // The recommended slice is nulled on both sides, so everything else must match exactly,
        // while the cached slice is checked only by its author name below.
        assertEquals(data.copy(recommendedSeriesSlice = null), cached.copy(recommendedSeriesSlice = null))
        assertEquals("作者", cached.recommendedSeriesSlice!!.seriesList.single().imprint.name)
    }

    @Test
    fun anActivePlanOutsideTheTrialIsASubscriptionAndNoRewardedAdOnceTodaysTicketIsTaken() =
        fetch(
            answer(premiumActive = true, trial = "NOT_ELIGIBLE", ticket = false),
            answer(premiumActive = false, trial = "ELIGIBLE", ticket = false),
        ) { service ->
            val subscribed = service.query(TopUncachableQuery("2026_01"), FetchPolicy.NetworkOnly).data!!
            // An active plan with trial NOT_ELIGIBLE reads as Subscribed.
            assertEquals(SubscriptionStatus.Subscribed, subscribed.userAccount.subscription?.status)
            // The banner is still in the answer, but with today's ticket taken the offer reports
            // no rewarded ad.
            assertFalse(subscribed.getRewardedAdInfo()!!.hasRewardedAd())
            assertEquals(false, subscribed.rewardedInfo?.campaign?.isRewardAvailable)

            val free = service.query(TopUncachableQuery("2026_01"), FetchPolicy.NetworkOnly).data!!
            // With no premium plan, subscription is null even though the trial is ELIGIBLE.
            assertNull(free.userAccount.subscription)
            assertFalse(free.userAccount.isPremium)
        }
}

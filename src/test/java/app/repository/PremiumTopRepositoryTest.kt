/*
 * Checks that PremiumTopRepository fetches the premium top page through Retrofit from a
 * MockWebServer and adds read state from the local read list. The stub body has one latest
 * magazine with id 1 and one label group whose single label's latest magazine has id 2. A
 * reflective proxy stands in for MagazineRepository, records the ids it is asked for, and answers
 * with a read record for magazine 1 only. The test then checks the request path, that both ids
 * went out together in one call, and that only magazine 1 ends up with a read state.
 */
package app.repository

import app.di3.GsonProvider
import app.network.api.PremiumTopApi
import app.reading.ReadMagazine
import app.reading.ReadStatus
import app.repository4.MagazineRepository
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.Date
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Premium top data: the premium top page is fetched, its latest magazines and the labels of the member's
 * plan are looked up in the local read list, and only the magazines read there carry a read state.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTopRepositoryTest {
    /**
     * The server starts when the test instance is built, so each test method gets its own server,
     * and tearDown shuts it down afterwards.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Builds one magazine JSON object for the given id, titled "号" followed by the id, with fixed
     * dates and flags; the premium body embeds it twice, once with id 1 and once with id 2.
     */
    private fun magazine(id: String) =
        """{"closes_at":"2027-01-15T00:00:00+09:00","id":"$id","is_closed":false,"number":1.0,""" +
            """"published_at":"2026-12-15T00:00:00+09:00","purchase_info":{"has_purchased":false,"is_free":false,""" +
            """"purchasable":false,"subscribable":true,"unit_price":null},"spine":{"reading_direction":"rtl",""" +
            """"scroll_direction":"horizontal","starts_from_latter":false},"thumbnail_uri_template":null,"title":"号$id"}"""

    @Test
    fun readStateComesFromTheLocalListForThePlansMagazines() {
        // Only one response is queued, so the repository is expected to make a single HTTP
        // request; the course and status fields are filled just enough for Gson to parse the body.
        server.enqueue(MockResponse().setBody(
            """{"premium_status":{"active_plan_id":"premium","can_cancel":true,"can_start":false,""" +
                """"expires_at":null,"is_active":true,"is_first_month_free":false,"platform":"android",""" +
                """"premium_course":{"free_duration":"","id":"premium","monthly_bonus_point":0,"monthly_price":980,""" +
                """"name":"premium","subscribable_magazines":[],"unsupported_series":[]},"premium_courses":[],""" +
                """"will_cancel":false,"google_payment_state":null},"latest_magazines_new":[${magazine("1")}],""" +
                """"magazine_label_groups_new":[{"category":{"title":"少年"},"labels_in_premium":[{"magazine_label":""" +
                """{"description":null,"id":"L1","thumbnail_uri_template":null,"title":"誌"},"latest_magazine":${magazine("2")}}],""" +
                """"labels_in_premium_more":[]}]}"""
        ))
        // The base URL ends in /api/v1/, so the path assertion below expects the API's relative
        // path to be appended after it.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val readAt = Date(1_000L)
        val asked = mutableListOf<List<MagazineId>>()
        // The proxy implements every MagazineRepository method with one handler. The check fails
        // on any method other than getMagazines, so the test also shows that the repository calls
        // only that one. The first argument of each call is recorded.
        val readList = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MagazineRepository::class.java)) { _, m, args ->
            check(m.name == "getMagazines") { m.name }
            @Suppress("UNCHECKED_CAST")
            asked += args[0] as List<MagazineId>
            // The answer holds a record for magazine 1 only, whatever ids were asked for, so
            // magazine 2 gets no match.
            Single.just(listOf(ReadMagazine(MagazineId("1"), MagazineLabelId("L1"), ReadStatus.READ, readAt)))
        } as MagazineRepository

        val top = PremiumTopRepository(retrofit.create(PremiumTopApi::class.java), readList).fetch().blockingGet()

        assertEquals("/api/v1/premium/top?platform=android", server.takeRequest().path)
        // Exactly one call with ids [1, 2]: the latest magazines' ids come first, then the labels'
        // latest magazines, all in one lookup.
        assertEquals(listOf(listOf(MagazineId("1"), MagazineId("2"))), asked)
        assertEquals(readAt, top.latestMagazines.single().viewedAt)
        assertEquals(ReadStatus.READ, top.latestMagazines.single().readStatus)
        // Magazine 2 was not in the read list answer, so its viewedAt stays null.
        assertEquals(null, top.magazineLabelGroups.single().labelsInPremium.single().latestMagazine.viewedAt)
    }
}

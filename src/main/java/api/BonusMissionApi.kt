/*
 * Retrofit declarations for the bonus mission and point product endpoints, where each call is a
 * suspend function that returns the decoded body and every path fixes the platform query to
 * android.
 */
package api

import jp.co.jalvozo.cyvezo.data.network.BonusMissionEventResponse
import jp.co.jalvozo.cyvezo.data.network.EventInfo
import jp.co.jalvozo.cyvezo.data.network.MissionList
import jp.co.jalvozo.cyvezo.data.network.ResponsePointProductList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface BonusMissionApi {

    @POST("api/v1/bonusmission/event?platform=android")
    suspend fun postBonusEvent(
        @Body eventInfo: EventInfo
    ): BonusMissionEventResponse

    @GET("api/v1/bonusmission/missions?platform=android")
    suspend fun getMissions(): MissionList

    @GET("api/v1/point/products?platform=android")
    suspend fun getPointProducts(): ResponsePointProductList
}

/*
 * Retrofit call that fetches the premium top page data for the android platform.
 */
package app.network.api

import io.reactivex.Single
import app.entity.PremiumTopEntity
import retrofit2.http.GET

interface PremiumTopApi {
    @GET("premium/top?platform=android")
    fun fetch(): Single<PremiumTopEntity>
}

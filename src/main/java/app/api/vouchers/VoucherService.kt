/*
 * Retrofit interface with one suspending GET call that decodes the my/vouchers response into
 * Vouchers.
 */
package app.api.vouchers

import app.common.strings.Vouchers
import retrofit2.http.GET

interface VoucherService {
    @GET("my/vouchers")
    suspend fun getVouchers(): Vouchers
}

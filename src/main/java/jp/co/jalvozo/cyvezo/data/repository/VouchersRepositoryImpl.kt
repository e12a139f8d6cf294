/*
 * Syncs point vouchers between a remote service and a local cache, and confirms store purchases
 * with the server. restorePurchases is the shared step: it fetches vouchers, writes them to the
 * cache and returns them. acknowledgePurchase and observePurchases both run it. The expiry date
 * lives only in this instance's memory and is not persisted.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.api.vouchers.VoucherService
import app.model.purchase.BillingResult2
import com.torritor.cyvezo.domain.model.exception.PointPurchaseException
import app.billing2.PurchaseRepository
import app.receipt.encode
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import kotlinx.coroutines.rx2.rxSingle
import app.common.strings.Vouchers
import app.network.api.PointPurchaseApi
import platform.PlatformType
import repository.VoucherRepository
import app.data.model.RequestReceiptEntity
import java.time.ZonedDateTime

class VouchersRepositoryImpl(
    private val pointPurchaseApi: PointPurchaseApi,
    private val apiClient: VoucherService,
    private val vouchersCache: VoucherRepository,
) : PurchaseRepository {
    private var updatedAt: ZonedDateTime? = null

    override suspend fun restorePurchases(): Vouchers {
        val vouchers = apiClient.getVouchers()
        vouchersCache.saveVouchers(vouchers)
        return vouchers
    }

    /**
     * The receipt is sent first, and vouchers are re-fetched and cached only if that call
     * succeeds. A failure of the purchase call is wrapped in PointPurchaseException together with
     * the billing result. A failure of the refresh passes through unwrapped. The refreshed
     * vouchers are discarded, so the caller sees only completion or an error.
     */
    override fun acknowledgePurchase(billingResult: BillingResult2): Completable =
        RequestReceiptEntity(
            platform = PlatformType.ANDROID.rawValue,
            receipt = billingResult.receipt,
            signature = billingResult.signature
        ).let { pointPurchaseApi.purchasePoints(it.encode()) }
            .onErrorResumeNext { it.toPointPurchaseError(billingResult) }
            .andThen(rxSingle { restorePurchases() })
            .ignoreElement()

    override fun getExpiryDate(): ZonedDateTime? = updatedAt

    override fun setExpiryDate(expiryDate: ZonedDateTime?) {
        updatedAt = expiryDate
    }

    /**
     * Fetches and caches fresh vouchers once, then emits whatever the cache observable emits, so
     * subscribers also see later cache updates. If the fetch fails, the stream ends with that
     * error before the cache is observed.
     */
    override fun observePurchases(): Observable<Vouchers> = rxSingle { restorePurchases() }
        .flatMapObservable { fetchCachedVouchers(it) }

    // region Private

    private fun fetchCachedVouchers(vouchers: Vouchers): ObservableSource<Vouchers> =
        vouchersCache.observeVouchers()

    private fun Throwable.toPointPurchaseError(billingResult: BillingResult2): Completable =
        Completable.error(PointPurchaseException(this, billingResult))
}

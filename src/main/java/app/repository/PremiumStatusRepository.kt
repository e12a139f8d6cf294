/*
 * Confirms a purchase with the server and then refreshes the account. Both public methods encode
 * the receipt and signature into a request and send it to one of two receipt endpoints. They
 * translate selected HTTP errors into subscription exceptions. Only after the request completes do
 * they fetch the account, cache it and push its premium status to a shared subject.
 */
package app.repository

import platform.PlatformType
import app.data.model.RequestReceiptEntity
import app.model.purchase.BillingResult2
import app.model.sku.SkuDisplayName
import app.network.api.AccountApi
import app.network.api.PremiumReceiptApi
import app.network.api.GalreNexApi
import app.receipt.encode
import app.repository3.BillingRepository
import account2.PremiumStatus
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import mapping.AccountMapper
import mapping.SubscriptionStatusMapper
import repository.MyAccountRepository
import retrofit2.HttpException

class PremiumStatusRepository(
  private val galreNexApi: GalreNexApi,
  private val premiumReceiptApi: PremiumReceiptApi,
  private val myAccountApi: AccountApi,
  private val myAccountCacheDataStore: MyAccountRepository
) : BillingRepository {
  companion object {
    /**
     * Held in the companion, so every instance shares it; the BehaviorSubject keeps the latest
     * status for new subscribers.
     */
    private val premiumSubject: Subject<PremiumStatus> = BehaviorSubject.create()
  }

  override fun acknowledgePurchase(billingResult: BillingResult2): Completable {
    // onErrorResumeNext comes before andThen, so only errors from startPremium are translated. The
    // account fetch never runs if that call fails, and a failure during the fetch reaches the
    // caller unchanged.
    return RequestReceiptEntity(
      PlatformType.ANDROID.rawValue,
      billingResult.receipt,
      billingResult.signature
    )
      .encode()
      .let { galreNexApi.startPremium(it) }
      .onErrorResumeNext { mapReceiptError(billingResult, it) }
      .andThen(
        fetchAccountAndCache()
          .doAfterSuccess(premiumSubject::onNext)
          .ignoreElement()
      )
  }

  // Caches the fetched account, then maps it to its premium status
  private fun fetchAccountAndCache(): Single<PremiumStatus> =
    myAccountApi.fetch()
      .doOnSuccess {
        // Runs before the map, so the cache is written even though only the status continues
        // downstream.
        myAccountCacheDataStore.saveMyAccount(AccountMapper.toAccount(it))
      }
      .map { it.premiumStatus }
      .map(SubscriptionStatusMapper::translate)


  /**
   * Example: an HttpException with code 504 becomes RecoverableSubscriptionException with the
   * SKU's display name and canRetryImmediately = true. Code 500 gives the same type with false,
   * and 400 gives IllegalSubscriptionException. Any other code or non-HTTP error passes through as
   * is.
   */
  private fun mapReceiptError(
    billingResult: BillingResult2,
    it: Throwable
  ) = when (it) {
    is HttpException -> {
      val displayName = SkuDisplayName(billingResult.sku)
      when (it.code()) {
        400 -> IllegalSubscriptionException(displayName)
        500 -> RecoverableSubscriptionException(displayName, canRetryImmediately = false)
        504 -> RecoverableSubscriptionException(displayName, canRetryImmediately = true)
        else -> it
      }.let { Completable.error(it) }
    }
    else -> it.let { Completable.error(it) }
  }

  /**
   * Same flow as acknowledgePurchase, but the receipt goes to sendPremiumReceipt and errors go
   * through mapPurchaseError, which has the same code table.
   */
  override fun consumePurchase(billingResult: BillingResult2): Completable {
    return RequestReceiptEntity(
      PlatformType.ANDROID.rawValue,
      billingResult.receipt,
      billingResult.signature
    )
      .encode()
      .let { premiumReceiptApi.sendPremiumReceipt(it) }
      .onErrorResumeNext { mapPurchaseError(billingResult, it) }
      .andThen(
        fetchAccountAndCache()
          .doAfterSuccess(premiumSubject::onNext)
          .ignoreElement()
      )
  }

  private fun mapPurchaseError(
    billingResult: BillingResult2,
    it: Throwable
  ) = when (it) {
    is HttpException -> {
      val displayName = SkuDisplayName(billingResult.sku)
      when (it.code()) {
        400 -> IllegalSubscriptionException(displayName)
        500 -> RecoverableSubscriptionException(displayName, canRetryImmediately = false)
        504 -> RecoverableSubscriptionException(displayName, canRetryImmediately = true)
        else -> it
      }.let { Completable.error(it) }
    }
    else -> it.let { Completable.error(it) }
  }
}

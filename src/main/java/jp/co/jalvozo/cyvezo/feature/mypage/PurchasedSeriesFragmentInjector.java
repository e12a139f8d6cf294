package jp.co.jalvozo.cyvezo.feature.mypage;

/**
 * Declares one method that injects members into a PurchasedSeriesFragment.
 */
public interface PurchasedSeriesFragmentInjector {
  void injectPurchasedSeriesFragment(PurchasedSeriesFragment purchasedSeriesFragment);
}

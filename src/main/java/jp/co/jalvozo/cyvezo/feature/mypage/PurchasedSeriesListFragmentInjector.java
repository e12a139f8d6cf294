package jp.co.jalvozo.cyvezo.feature.mypage;

public interface PurchasedSeriesListFragmentInjector {
  /**
   * Called once per fragment, from PurchasedSeriesListFragmentBase on its first attach.
   */
  void injectPurchasedSeriesList(PurchasedSeriesListFragment purchasedSeriesListFragment);
}

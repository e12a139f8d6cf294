package jp.co.jalvozo.cyvezo.feature.mypage;

/**
 * Contract the generated component implements to inject the sort dialog's members.
 */
public interface PurchasedSeriesSortDialogInjector {
  void injectPurchasedSeriesSortDialog(PurchasedSeriesSortDialogFragment sortDialog);
}

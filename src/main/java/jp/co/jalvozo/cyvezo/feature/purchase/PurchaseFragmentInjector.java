/*
 * Interface that HiltPurchaseFragmentBase casts its component to in order to inject
 * PurchaseFragment.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

public interface PurchaseFragmentInjector {
  void inject(PurchaseFragment bottomSheetfragment);
}

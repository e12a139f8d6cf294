/*
 * Interface that HiltDialogFragmentBase casts its component to in order to inject
 * RewardedAdWaitingDialogFragment.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

public interface DralaTecEnableSheetInjector {
  void inject(RewardedAdWaitingDialogFragment bottomSheetfragment);
}

/*
 * Interface that HiltBottomSheetFragmentBase casts its component to in order to inject
 * DralaTecEnableSheetFragment.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

public interface DralaTecEnableSheetFragmentInjector {
  void inject(DralaTecEnableSheetFragment bottomSheetfragment);
}

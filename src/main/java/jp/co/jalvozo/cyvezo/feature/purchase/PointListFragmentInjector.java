/*
 * Interface that HiltFragmentBase casts its component to in order to inject PointListFragment.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

public interface PointListFragmentInjector {
  void inject(PointListFragment bottomSheetfragment);
}

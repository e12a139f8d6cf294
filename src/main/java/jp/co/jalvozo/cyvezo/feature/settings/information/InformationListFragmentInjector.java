/*
 * HiltInformationFragment casts its generated component to this interface and calls it once from
 * inject().
 */
package jp.co.jalvozo.cyvezo.feature.settings.information;

// Injector for InformationListFragment
public interface InformationListFragmentInjector {
  void injectInformationListFragment(InformationListFragment informationListFragment);
}

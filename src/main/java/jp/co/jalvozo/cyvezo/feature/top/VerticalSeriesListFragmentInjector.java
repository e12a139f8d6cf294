/*
 * HiltVerticalSeriesFragment casts its generated component to this type and calls its one method
 * once.
 */
package jp.co.jalvozo.cyvezo.feature.top;

// Injector for VerticalSeriesListFragment
public interface VerticalSeriesListFragmentInjector {
  void injectVerticalSeriesListFragment(VerticalSeriesListFragment verticalSeriesListFragment);
}

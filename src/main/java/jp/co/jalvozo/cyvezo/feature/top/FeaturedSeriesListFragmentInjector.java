/*
 * The inject() method of HiltFeaturedSeriesFragment casts the generated component to this type and
 * calls its one method.
 */
package jp.co.jalvozo.cyvezo.feature.top;

// Injector for FeaturedSeriesListFragment
public interface FeaturedSeriesListFragmentInjector {
  void injectFeaturedSeriesListFragment(FeaturedSeriesListFragment featuredSeriesListFragment);
}

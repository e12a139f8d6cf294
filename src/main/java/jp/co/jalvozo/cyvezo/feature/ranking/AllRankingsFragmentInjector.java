/*
 * HiltAllRankingsFragment casts its generated component to this and calls inject.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

public interface AllRankingsFragmentInjector {
  void inject(AllRankingsFragment fragment);
}

/*
 * HiltRankingFragment casts its generated component to this and calls inject.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

public interface RankingFragmentInjector {
  void inject(RankingFragment fragment);
}

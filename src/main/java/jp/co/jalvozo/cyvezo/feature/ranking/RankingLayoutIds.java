/*
 * Three public, non-final ints: two fixed literals, one read from top.R.layout.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

public final class RankingLayoutIds {
  public static int rankingLayoutId1 = 2131492908;

  public static int rankingLayoutId2 = 2131493136;

  public static int rankingLayoutId = top.R.layout.ranking_fragment;
}

/*
 * Four public, non-final static ints set from fixed literals, ascending.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

public final class RankingViewIds {
  public static int rankingViewId1 = 2131297215;

  public static int rankingViewId2 = 2131297396;

  public static int rankingViewId3 = 2131297400;

  public static int rankingViewId4 = 2131297526;
}

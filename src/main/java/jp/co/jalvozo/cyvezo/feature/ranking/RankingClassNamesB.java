/*
 * Holds one public, non-final String, identical to RankingClassNamesA's value.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

public final class RankingClassNamesB {
  public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.ranking.i";
}

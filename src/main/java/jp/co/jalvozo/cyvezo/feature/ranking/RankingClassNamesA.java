/*
 * Holds one public, non-final String, identical to RankingClassNamesB's value.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

public final class RankingClassNamesA {
  public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.ranking.i";
}

/*
 * Holds one public, non-final static int set from a fixed literal.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

public final class SeriesDetailDimenIds {
  public static int seriesDetailDimenId1 = 2131166325;
}

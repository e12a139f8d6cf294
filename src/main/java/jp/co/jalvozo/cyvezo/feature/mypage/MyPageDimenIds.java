/*
 * Holds one integer id in a public, non-final static field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageDimenIds {
  public static int dimenId1 = 2131623943;
}

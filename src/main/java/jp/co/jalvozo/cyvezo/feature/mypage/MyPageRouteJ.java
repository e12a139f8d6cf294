/*
 * Same route string as MyPageRouteI, in a public mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageRouteJ {
  public static String routeName = "jp.co.jalvozo.cyvezo.feature.mypage.t3";
}

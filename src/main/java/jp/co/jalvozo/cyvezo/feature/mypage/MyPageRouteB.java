/*
 * Same route string as MyPageRouteA, in a public mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageRouteB {
  public static String routeName = "jp.co.jalvozo.cyvezo.feature.mypage.y5";
}

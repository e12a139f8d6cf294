/*
 * Same route string as MyPageRouteC, in a public mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageRouteD {
  public static String routeName = "jp.co.jalvozo.cyvezo.feature.mypage.g5";
}

/*
 * Same route string as MyPageRouteG, in a public mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageRouteH {
  public static String routeName = "jp.co.jalvozo.cyvezo.feature.mypage.j2";
}

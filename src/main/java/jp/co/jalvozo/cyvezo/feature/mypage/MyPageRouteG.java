/*
 * Exposes one route name string through a mutable static field.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageRouteG {
  public static String routeName = "jp.co.jalvozo.cyvezo.feature.mypage.j2";
}

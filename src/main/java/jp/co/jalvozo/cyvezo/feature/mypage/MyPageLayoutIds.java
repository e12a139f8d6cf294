/*
 * Seven integer ids held in public non-final static fields; being non-final, none can serve as a
 * switch case label.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageLayoutIds {
  public static int layoutId1 = 2131492956;

  public static int layoutId2 = 2131492962;

  public static int layoutId3 = 2131492963;

  public static int layoutId4 = 2131492971;

  public static int layoutId5 = 2131492972;

  public static int layoutId6 = 2131492973;

  public static int layoutId7 = 2131492974;
}

/*
 * Integer string ids in public static fields: twelve as fixed literals, three copied from the R
 * class.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageStringIds {
  public static int stringId1 = 2131951883;

  public static int stringId2 = 2131952253;

  public static int stringId3 = 2131952258;

  public static int stringId4 = 2131952259;

  public static int stringId5 = 2131952260;

  public static int stringId6 = 2131952261;

  public static int stringId7 = 2131952262;

  public static int stringId8 = 2131952444;

  public static int stringId9 = 2131952445;

  public static int stringId10 = 2131952569;

  public static int stringId11 = 2131952570;

  public static int stringId12 = 2131952571;

  /**
   * These three take whatever values the generated R class holds when this class initializes,
   * unlike the literals above.
   */
  public static int title = R.string.title;

  public static int signUpPromotionBonus = R.string.signUpPromotionBonus;

  public static int signUpPromotionRegister = R.string.signUpPromotionRegister;
}

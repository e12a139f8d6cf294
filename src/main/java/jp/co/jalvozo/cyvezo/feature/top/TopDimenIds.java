/*
 * Collects integer dimension identifiers in public static, non-final fields, so any code can
 * reassign them and readers get the current value, not a compile-time constant. The eighteen
 * lettered fields hold literals written here, ascending and in consecutive pairs such as
 * 2131165265 and 2131165266.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopDimenIds {
  public static int dimenIdA = 2131165265;

  public static int dimenIdB = 2131165266;

  public static int dimenIdC = 2131165283;

  public static int dimenIdD = 2131165284;

  public static int dimenIdE = 2131165363;

  public static int dimenIdF = 2131165364;

  public static int dimenIdG = 2131165368;

  public static int dimenIdH = 2131165369;

  public static int dimenIdI = 2131165374;

  public static int dimenIdJ = 2131165375;

  public static int dimenIdK = 2131165398;

  public static int dimenIdL = 2131165399;

  public static int dimenIdM = 2131166314;

  public static int dimenIdN = 2131166315;

  public static int dimenIdO = 2131166328;

  public static int dimenIdP = 2131166329;

  public static int dimenIdQ = 2131166355;

  public static int dimenIdR = 2131166356;
  /**
   * Unlike the literals above, these six take their values from R.dimen when the class
   * initializes.
   */
  public static int horizontalPagerItemMargin = R.dimen.horizontal_pager_item_margin;
  public static int horizontalPagerItemPeekWidth = R.dimen.horizontal_pager_item_peek_width;
  public static int rankingsPagerItemMargin = R.dimen.rankings_pager_page_spacing;
  public static int rankingsPagerItemPeekWidth = R.dimen.rankings_pager_peek_width;
  public static int bannerPageMargin = R.dimen.banner_page_margin;
  public static int bannerPageOffset = R.dimen.banner_page_offset;
}

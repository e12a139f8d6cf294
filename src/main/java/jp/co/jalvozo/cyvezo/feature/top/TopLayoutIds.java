package jp.co.jalvozo.cyvezo.feature.top;

/**
 * Layouts of the home items, by the names the items use.
 */
public final class TopLayoutIds {
  public static int advertisedSeriesItem = R.layout.top_header;
  public static int headerBannersItem = R.layout.top_pager;
  public static int rankingsPagerItem = R.layout.top_tabs_pager;
  public static int horizontalPagerWithIndicatorItem = R.layout.top_tabs;
}

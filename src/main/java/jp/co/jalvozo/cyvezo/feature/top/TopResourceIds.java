/*
 * Holds view ids as public static int fields. Fourteen are fixed integer literals, and thirteen
 * are copied from R.id when the class initializes. None of the fields is final, so any code can
 * reassign one, and every later reader then sees the new value.
 */
package jp.co.jalvozo.cyvezo.feature.top;

import com.torritor.cyvezo.R;

public final class TopResourceIds
{
  /**
   * These literals stay fixed whatever R holds; only the R.id fields below follow resource
   * changes.
   */
  public static int resourceId1 = 2131296559;
  /**
   * This is the same literal as ViewerIds.resourceId11.
   */
  public static int resourceId2 = 2131296714;
  public static int resourceId3 = 2131296824;
  public static int resourceId4 = 2131296825;
  public static int resourceId5 = 2131296826;
  public static int resourceId6 = 2131296879;
  public static int resourceId7 = 2131296891;
  public static int resourceId8 = 2131297215;
  public static int resourceId9 = 2131297396;
  public static int resourceId10 = 2131297400;
  public static int resourceId11 = 2131297448;
  public static int resourceId12 = 2131297467;
  public static int resourceId13 = 2131297483;
  public static int resourceId14 = 2131297526;

    public static int authorText = R.id.authorText;

    public static int bannerImage = R.id.bannerImage;

    public static int dateText = R.id.dateText;

    public static int image = R.id.image;

    public static int pagerTabLayout = R.id.pagerTabLayout;

    /**
     * This reads the same R.id.progressBar as ViewerIds.progressBar and ViewerIds.loadingProgress.
     */
    public static int progressBar = R.id.progressBar;

    public static int recyclerView = R.id.recyclerView;

    public static int subtitleText = R.id.subtitleText;

    public static int swipeRefreshLayout = R.id.swipeRefreshLayout;

    public static int tabLayout = R.id.tabLayout;

    public static int thumbnail = R.id.thumbnail;

    public static int titleText = R.id.titleText;

    public static int viewPager = R.id.viewPager;
}

/*
 * Holds resource ids as non-final static ints: four given as literals, and three copied from the
 * app's R.id fields pager, swipe_refresh and tabs.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

import com.torritor.cyvezo.R;

public final class FreeLatestEpisodeStringIds {
  public static int titleText = 2131297396;

  public static int subtitleText = 2131297400;

  public static int emptyText = 2131297472;

  public static int pager = R.id.pager;

  public static int swipe_refresh = R.id.swipe_refresh;

  public static int tabs = R.id.tabs;

  public static int errorText = 2131297526;
}

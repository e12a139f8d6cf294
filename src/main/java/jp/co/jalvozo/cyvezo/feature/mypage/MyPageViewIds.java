/*
 * Collects view ids in public static fields, some as integer literals and some copied from the
 * generated R class when this class initializes. Because no field is final, callers read them at
 * run time and may overwrite them, and none can appear as a switch case label.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public final class MyPageViewIds {
  /**
   * Literals from here through viewIdX4 run in ascending numeric order and stay fixed even if R is
   * regenerated.
   */
  public static int viewId1 = 2131296589;

  public static int viewId2 = 2131296765;

  public static int viewId3 = 2131296798;

  public static int viewId4 = 2131296799;

  public static int viewId5 = 2131296874;

  public static int viewId6 = 2131296878;

  public static int viewId7 = 2131296913;

  public static int viewId8 = 2131296914;

  public static int viewId9 = 2131296915;

  public static int viewId10 = 2131296916;

  public static int viewId11 = 2131296938;

  public static int viewId12 = 2131296939;

  public static int viewId13 = 2131296945;

  public static int viewId14 = 2131296995;

  public static int viewId15 = 2131297050;

  public static int viewId16 = 2131297051;

  public static int viewId17 = 2131297052;

  public static int viewId18 = 2131297053;

  public static int viewId19 = 2131297174;

  public static int viewId20 = 2131297175;

  public static int viewId21 = 2131297176;

  public static int viewId22 = 2131297177;

  public static int viewId23 = 2131297214;

  public static int viewId24 = 2131297217;

  public static int viewId25 = 2131297230;

  public static int viewId26 = 2131297235;

  /**
   * The X-suffixed names continue the same ascending run of literals, split around the R-backed
   * block below.
   */
  public static int viewIdX1 = 2131297252;

  public static int viewIdX2 = 2131297324;

  public static int viewIdX3 = 2131297349;

  public static int viewIdX4 = 2131297350;

  /**
   * From here to viewPager each field copies the matching R.id entry, so its value follows the ids
   * generated into that R class rather than a literal.
   */
  public static int button = R.id.button;

  public static int buttonBinding = R.id.buttonBinding;

  public static int clFooter = R.id.clFooter;

  public static int composeContent = R.id.composeContent;

  public static int composeFooter = R.id.composeFooter;

  public static int composeListFooter = R.id.composeListFooter;

  public static int composeView = R.id.composeView;

  public static int ivListThumbnail = R.id.ivListThumbnail;

  public static int ivThumbnail = R.id.ivThumbnail;

  public static int materialButton = R.id.materialButton;

  public static int mypageInfoToolbarLayout = R.id.mypageInfoToolbarLayout;

  public static int rootLayout = R.id.rootLayout;

  public static int rppbListLoading = R.id.rppbListLoading;

  public static int rppbLoading = R.id.rppbLoading;

  public static int rvContentList = R.id.rvContentList;

  public static int rvList = R.id.rvList;

  public static int svContent = R.id.svContent;

  public static int tabLayout = R.id.tabLayout;

  public static int toolbarBackButton = R.id.toolbarBackButton;

  public static int tvAuthor = R.id.tvAuthor;

  public static int tvCatch = R.id.tvCatch;

  public static int tvEmpty = R.id.tvEmpty;

  public static int tvFooterText = R.id.tvFooterText;

  public static int tvListTitle = R.id.tvListTitle;

  public static int tvNumber = R.id.tvNumber;

  public static int tvStatus = R.id.tvStatus;

  public static int tvStatusText = R.id.tvStatusText;

  public static int tvTerm = R.id.tvTerm;

  public static int tvTitle = R.id.tvTitle;

  public static int tvTomorrowBadge = R.id.tvTomorrowBadge;

  public static int tvWriter = R.id.tvWriter;

  public static int viewGroup = R.id.viewGroup;

  public static int viewPager = R.id.viewPager;

  /**
   * viewIdX5 to viewIdX8 resume the literal sequence right after viewIdX4, still ascending.
   */
  public static int viewIdX5 = 2131297351;

  public static int viewIdX6 = 2131297387;

  public static int viewIdX7 = 2131297485;

  public static int viewIdX8 = 2131297526;
}

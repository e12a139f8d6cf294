/*
 * Public, non-final static ints for views of the series detail screen. Twenty-three numbered
 * fields hold fixed literals in ascending order, and nine named fields follow that read the R
 * class. Because none is final, any code can reassign them, and readers always get the current
 * value rather than a copy taken at compile time.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

public final class SeriesDetailViewIds {
  public static int seriesDetailViewId1 = 2131296511;

  public static int seriesDetailViewId2 = 2131296532;

  public static int seriesDetailViewId3 = 2131296649;

  public static int seriesDetailViewId4 = 2131296670;

  public static int seriesDetailViewId5 = 2131296716;

  public static int seriesDetailViewId6 = 2131296779;

  public static int seriesDetailViewId7 = 2131296781;

  public static int seriesDetailViewId8 = 2131296782;

  public static int seriesDetailViewId9 = 2131296786;

  public static int seriesDetailViewId10 = 2131296790;

  public static int seriesDetailViewId11 = 2131296791;

  public static int seriesDetailViewId12 = 2131296844;

  public static int seriesDetailViewId13 = 2131296893;

  public static int seriesDetailViewId14 = 2131296945;

  public static int seriesDetailViewId15 = 2131297213;

  public static int seriesDetailViewId16 = 2131297217;

  public static int seriesDetailViewId17 = 2131297308;

  public static int seriesDetailViewId18 = 2131297321;

  public static int seriesDetailViewId19 = 2131297475;

  public static int seriesDetailViewId20 = 2131297476;

  public static int seriesDetailViewId21 = 2131297523;

  public static int seriesDetailViewId22 = 2131297524;

  public static int seriesDetailViewId23 = 2131297525;

  // The series detail screen's views (SeriesDetailBinding) by name.
  public static int appBar = com.torritor.cyvezo.R.id.appBar;

  /**
   * Unlike the numbered literals above, each named field, appBar included, takes its value from
   * the R class when this class is initialised.
   */
  public static int coverImage = com.torritor.cyvezo.R.id.coverImage;

  public static int fab = com.torritor.cyvezo.R.id.fab;

  public static int contentContainer = com.torritor.cyvezo.R.id.contentContainer;

  public static int progressBar = com.torritor.cyvezo.R.id.progressBar;

  public static int recyclerView = com.torritor.cyvezo.R.id.recyclerView;

  public static int toolbar = com.torritor.cyvezo.R.id.toolbar;

  public static int collapsingToolbar = com.torritor.cyvezo.R.id.collapsingToolbar;

  public static int list = com.torritor.cyvezo.R.id.list;
}

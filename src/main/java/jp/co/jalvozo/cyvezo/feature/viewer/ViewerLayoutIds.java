package jp.co.jalvozo.cyvezo.feature.viewer;

/**
 * Non-final statics in ascending value order. DataBinderMapperImpl reads resourceId6 to
 * resourceId10 and resourceId15.
 */
public final class ViewerLayoutIds
{
  public static int resourceId1 = 2131492927;
  public static int resourceId2 = 2131492946;
  public static int resourceId3 = 2131492949;
  public static int resourceId4 = 2131492950;
  public static int resourceId5 = 2131492951;
  public static int resourceId6 = 2131492954;
  public static int resourceId7 = 2131492957;
  public static int resourceId8 = 2131492964;
  public static int resourceId9 = 2131492984;
  public static int resourceId10 = 2131492985;
  public static int resourceId11 = 2131492992;
  public static int resourceId12 = 2131493159;
  public static int resourceId13 = 2131493168;
  public static int resourceId14 = 2131493171;
  public static int resourceId15 = 2131493212;

  /** The finish-reading page's content (ViewerControlsBinding). */
  public static int layout_viewer_controls = R.layout.layout_viewer_controls;

  /** LikeButton's content (CircleButtonBinding). */
  public static int circleButtonLayout = R.layout.circle_button_layout;

  /** The two stacked banner images that BackLinkPageView holds. */
  public static int imagePairLayout = R.layout.image_pair;

  /** The table-of-episodes sheet. */
  public static int viewerBottomSheetLayout = R.layout.dialog_table_of_episodes;

  /** An ad page: a container frame for the ad view and its label (ViewerContainerBinding). */
  public static int layoutId = R.layout.fragment_viewer_ad_page;

  /** The viewer container's layout. */
  public static int fragment_viewer_container = R.layout.fragment_viewer_container;
}

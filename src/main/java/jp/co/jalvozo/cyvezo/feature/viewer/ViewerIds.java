/*
 * Collects the viewer's view ids as public static int fields: forty fixed integer literals,
 * followed by groups copied from R.id when the class initializes. None is final, so a reassignment
 * anywhere changes what every later reader sees. Several field names differ from the R.id names
 * they copy, so trace a view by its R name rather than by the field name.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public final class ViewerIds
{
  /**
   * These literals stay fixed whatever R holds; only the R-backed fields below follow resource
   * changes.
   */
  public static int resourceId1 = 2131296473;
  public static int resourceId2 = 2131296474;
  public static int resourceId3 = 2131296539;
  public static int resourceId4 = 2131296540;
  public static int resourceId5 = 2131296541;
  public static int resourceId6 = 2131296556;
  public static int resourceId7 = 2131296601;
  public static int resourceId8 = 2131296645;
  public static int resourceId9 = 2131296647;
  public static int resourceId10 = 2131296658;
  /**
   * This is the same value as TopResourceIds.resourceId2.
   */
  public static int resourceId11 = 2131296714;
  public static int resourceId12 = 2131296768;
  public static int resourceId13 = 2131296801;
  public static int resourceId14 = 2131296804;
  public static int resourceId15 = 2131296817;
  public static int resourceId16 = 2131296864;
  public static int resourceId17 = 2131296882;
  public static int resourceId18 = 2131296883;
  public static int resourceId19 = 2131296884;
  public static int resourceId20 = 2131296925;
  public static int resourceId21 = 2131296926;
  public static int resourceId22 = 2131296928;
  public static int resourceId23 = 2131296929;
  public static int resourceId24 = 2131296945;
  public static int resourceId25 = 2131297049;
  public static int resourceId26 = 2131297085;
  public static int resourceId27 = 2131297214;
  public static int resourceId28 = 2131297217;
  public static int resourceId29 = 2131297218;
  public static int resourceId30 = 2131297219;
  public static int resourceId31 = 2131297248;
  public static int resourceId32 = 2131297281;
  public static int resourceId33 = 2131297303;
  public static int resourceId34 = 2131297311;
  public static int resourceId35 = 2131297325;
  public static int resourceId36 = 2131297372;
  public static int resourceId37 = 2131297471;
  public static int resourceId38 = 2131297475;
  public static int resourceId39 = 2131297521;
  public static int resourceId40 = 2131297555;

  /** The finish-reading page's views (layout layout_viewer_controls, ViewerControlsBinding). */
  public static int card_view = R.id.card_view;
  /**
   * In this group, each field name matches the R.id name it copies.
   */
  public static int title_view = R.id.title_view;
  public static int subtitle_view = R.id.subtitle_view;
  public static int page_number_view = R.id.page_number_view;
  public static int guideline_top = R.id.guideline_top;
  public static int like_button = R.id.like_button;
  public static int group_view = R.id.group_view;
  public static int image_view = R.id.image_view;
  public static int caption_view = R.id.caption_view;
  public static int prev_button = R.id.prev_button;
  public static int next_button = R.id.next_button;
  public static int guideline_bottom = R.id.guideline_bottom;
  public static int footer_view = R.id.footer_view;
  public static int compose_view = R.id.compose_view;

  /** LikeButton's button and frame image (layout circle_button_layout, CircleButtonBinding). */
  public static int circleButton = R.id.circleButton;
  public static int circleIcon = R.id.circleIcon;

  /** The two banner images of a back-link page (layout image_pair). */
  public static int firstImage = R.id.firstImage;
  public static int secondImage = R.id.secondImage;

  /** Views the viewer's view bindings (FrameBinding, ViewerContainerBinding, ViewerListBinding, ViewerOverlayBinding) look up. */
  public static int contentContainer = R.id.contentContainer;
  public static int viewerPageBinding = R.id.viewerPageBinding;
  public static int list_view = R.id.list_view;
  /**
   * progress_bar reads R.id.progress_bar, a different id from the R.id.progressBar used by
   * progressBar below.
   */
  public static int progress_bar = R.id.progress_bar;
  public static int toolbar = R.id.toolbar;
  public static int frameLayout = R.id.frameLayout;
  public static int textView = R.id.textView;

  /** Views of the viewer container (fragment_viewer_container). */
  public static int frame_viewer = R.id.frame_viewer;
  /**
   * This is the same R.id.progressBar as loadingProgress below and TopResourceIds.progressBar, so
   * all three fields hold one id.
   */
  public static int progressBar = R.id.progressBar;
  public static int overlayComposeView = R.id.overlayComposeView;
  public static int apologyIcon = R.id.apologyIcon;
  public static int apologyLabel = R.id.apologyLabel;
  public static int apologyButton = R.id.apologyButton;

  /** Views of a vertical-viewer page (item_image_page). */
  public static int pageImage = R.id.pageImage;
  /**
   * These are separate ids from progressBar and from the apology ids of the container group.
   */
  public static int pageProgressBar = R.id.pageProgressBar;
  public static int pageApology = R.id.pageApology;

  /** Views of the page layouts (fragment_viewer_status, fragment_viewer_double_page). */
  public static int scalableFrame = R.id.scalableFrame;
  /**
   * The field name differs from its source: statusImage reads R.id.imageView, and loadingProgress
   * reads R.id.progressBar again.
   */
  public static int statusImage = R.id.imageView;
  public static int loadingProgress = R.id.progressBar;
  /**
   * These four fields use snake_case while their R names use camelCase; for example, image_top
   * reads R.id.imageTop.
   */
  public static int image_top = R.id.imageTop;
  public static int progress_top = R.id.progressTop;
  public static int image_bottom = R.id.imageBottom;
  public static int progress_bottom = R.id.progressBottom;
}

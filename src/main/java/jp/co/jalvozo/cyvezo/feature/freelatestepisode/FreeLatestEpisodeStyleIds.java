package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

/**
 * Resource ids; each field is named after its value in hex.
 */
public final class FreeLatestEpisodeStyleIds {
  /**
   * A changed value needs a renamed field to keep the naming rule, e.g. 0x7f1300b9 is 2131951801.
   */
  public static int style7f1300b9 = 2131951801;

  public static int style7f1300fc = 2131951868;

  public static int style7f1300fd = 2131951869;

  public static int style7f130142 = 2131951938;

  public static int style7f1301a1 = 2131952033;

  public static int style7f1301d3 = 2131952083;

  public static int style7f1301ec = 2131952108;

  public static int style7f130252 = 2131952210;

  /** Title and subtitle of the magazine list header. */
  public static int headerTitle = R.string.magazine_label_list_header_title;

  public static int headerSubtitle = R.string.magazine_label_list_header_subtitle;
}

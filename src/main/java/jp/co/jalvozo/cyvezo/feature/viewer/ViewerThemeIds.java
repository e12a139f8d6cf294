/*
 * Groups resource ids for the viewer as public static int fields: thirteen fixed literals, plus
 * string ids copied from R.string when the class initializes. None of the fields is final, so any
 * code can swap an id.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public final class ViewerThemeIds
{
  public static int resourceId1 = 2131951693;
  public static int resourceId2 = 2131951694;
  public static int resourceId3 = 2131951695;
  public static int resourceId4 = 2131951696;
  public static int resourceId5 = 2131951880;
  public static int resourceId6 = 2131951895;
  public static int resourceId7 = 2131952266;
  public static int resourceId8 = 2131952286;
  public static int resourceId9 = 2131952287;
  public static int resourceId10 = 2131952288;
  public static int resourceId11 = 2131952289;
  public static int resourceId12 = 2131952500;
  public static int resourceId13 = 2131952779;

  /**
   * Four ad key string ids, each copied from the R.string entry of the same name.
   */
  public static int maxAdUnitIdFirstKey = R.string.maxAdUnitIdFirstKey;
  public static int maxAdUnitIdSecondKey = R.string.maxAdUnitIdSecondKey;
  public static int amazonSlotIdFirstKey = R.string.amazonSlotIdFirstKey;
  public static int amazonSlotIdSecondKey = R.string.amazonSlotIdSecondKey;

  /** The finish-reading page's like message and comment button (FinishReadingPageView). */
  public static int commentViewEdit = R.string.comment_view_edit;
  public static int commentViewCreate = R.string.comment_view_create;
  public static int messageCanLike = R.string.message_can_like;
  public static int messageCannotLike = R.string.message_cannot_like;
  /**
   * Here the field names differ from R: pageUrl reads like_message_page, and highlightedText reads
   * like_message_highlighted_text.
   */
  public static int pageUrl = R.string.like_message_page;
  public static int highlightedText = R.string.like_message_highlighted_text;

  public static int book_not_available = R.string.book_not_available;
}

/*
 * One fixed integer literal and one color id copied from R.color, both held in reassignable static
 * fields.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public final class ViewerSingleResourceIds
{
  public static int resourceId1 = 2131099805;

  /** The finish-reading page's background. */
  public static int textPrimary = R.color.finish_page_text_primary;
}

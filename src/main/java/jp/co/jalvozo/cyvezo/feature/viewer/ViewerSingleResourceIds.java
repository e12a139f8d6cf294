package jp.co.jalvozo.cyvezo.feature.viewer;

/**
 * Mutable static, not a constant, so it cannot be a switch case label.
 */
public final class ViewerSingleResourceIds
{
  public static int resourceId1 = 2131099805;
}

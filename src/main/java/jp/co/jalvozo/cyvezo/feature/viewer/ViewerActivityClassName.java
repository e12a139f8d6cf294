/*
 * Holds a fully qualified class name as a mutable public string.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public final class ViewerActivityClassName
{
  public static String activityClassName = "jp.co.jalvozo.cyvezo.feature.viewer.k4";
}

/*
 * A single check, isEnabled, returns true on every call.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public final class ViewerFeatureFlags
{
  public static boolean isEnabled() {return true;}
}

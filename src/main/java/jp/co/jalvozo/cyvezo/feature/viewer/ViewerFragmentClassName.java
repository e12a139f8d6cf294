/*
 * Holds the same class-name string as ViewerActivityClassName, in a mutable field.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public final class ViewerFragmentClassName
{
  public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.viewer.k4";
}

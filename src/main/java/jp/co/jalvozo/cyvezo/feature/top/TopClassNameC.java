/*
 * Holds a class name string in a non-final public static field; TopClassNameD has identical text.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopClassNameC {
  public static String className = "jp.co.jalvozo.cyvezo.feature.top.l6";
}

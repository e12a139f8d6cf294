/*
 * Holds a class name string in a non-final public static field; TopClassNameC has identical text.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopClassNameD {
  public static String className = "jp.co.jalvozo.cyvezo.feature.top.l6";
}

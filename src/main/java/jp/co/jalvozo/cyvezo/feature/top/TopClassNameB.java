/*
 * Holds a class name string in a non-final public static field; TopClassNameA has identical text.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopClassNameB {
  public static String className = "jp.co.jalvozo.cyvezo.feature.top.z2";
}

/*
 * Holds a class name string in a non-final public static field; TopClassNameE has identical text.
 */
package jp.co.jalvozo.cyvezo.feature.top;

public final class TopClassNameF {
  public static String className = "jp.co.jalvozo.cyvezo.feature.top.t1";
}

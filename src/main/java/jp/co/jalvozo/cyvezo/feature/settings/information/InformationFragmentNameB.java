/*
 * Holds a class name string in this package in a non-final public static field;
 * InformationFragmentNameA holds identical text.
 */
package jp.co.jalvozo.cyvezo.feature.settings.information;

public final class InformationFragmentNameB {
  public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.settings.information.r";
}

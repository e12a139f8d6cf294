/*
 * Holds one fully qualified class name string in a public, non-final static field.
 */
package jp.co.jalvozo.cyvezo.feature.agreement;

public final class AgreementRouteTable {
  public static String routeClassName = "jp.co.jalvozo.cyvezo.feature.agreement.t";
}

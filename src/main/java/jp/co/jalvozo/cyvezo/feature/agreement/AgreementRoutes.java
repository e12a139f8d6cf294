/*
 * Holds the same class name string as AgreementRouteTable, in its own field.
 */
package jp.co.jalvozo.cyvezo.feature.agreement;

public final class AgreementRoutes {
  public static String routeClassName = "jp.co.jalvozo.cyvezo.feature.agreement.t";
}

/*
 * Holds the same class name string as RegistrationRouteTable, in a separate field.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

public final class RegistrationRoutes {
  public static String routeClassName = "jp.co.jalvozo.cyvezo.feature.account.registration.view.w1";
}

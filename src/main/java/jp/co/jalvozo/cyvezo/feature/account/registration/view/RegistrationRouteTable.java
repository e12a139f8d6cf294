/*
 * Holds one fully qualified class name string in a public, non-final static field.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

public final class RegistrationRouteTable {
  public static String routeClassName = "jp.co.jalvozo.cyvezo.feature.account.registration.view.w1";
}

/*
 * Holds a fully qualified class name in a non-final static string.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

public final class InvitationClassNames {
  public static String invitationPageClassName = "jp.co.jalvozo.cyvezo.feature.invitation.f6";
}

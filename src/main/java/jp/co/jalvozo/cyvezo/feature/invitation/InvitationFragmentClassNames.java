/*
 * Holds a fully qualified class name in a non-final static string.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

public final class InvitationFragmentClassNames {
  public static String invitationClassName = "jp.co.jalvozo.cyvezo.feature.invitation.v";
}

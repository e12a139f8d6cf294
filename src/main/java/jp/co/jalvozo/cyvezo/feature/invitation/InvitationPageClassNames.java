/*
 * Holds the same class name string as InvitationFragmentClassNames, in a non-final field.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

public final class InvitationPageClassNames {
  public static String invitationPageName = "jp.co.jalvozo.cyvezo.feature.invitation.v";
}

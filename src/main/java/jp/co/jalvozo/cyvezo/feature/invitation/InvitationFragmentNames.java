/*
 * Holds the same class name string as InvitationClassNames, in a non-final field.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

public final class InvitationFragmentNames {
  public static String invitationFragmentName = "jp.co.jalvozo.cyvezo.feature.invitation.f6";
}

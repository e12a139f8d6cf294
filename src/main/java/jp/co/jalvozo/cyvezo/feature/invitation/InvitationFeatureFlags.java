/*
 * isEnabled always returns true, so callers never take a disabled path.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

public final class InvitationFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}

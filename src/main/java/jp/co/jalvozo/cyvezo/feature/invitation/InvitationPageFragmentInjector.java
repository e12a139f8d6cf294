/*
 * Declares the one call InvitationPageFragmentBase.inject makes on the generated component.
 */
package jp.co.jalvozo.cyvezo.feature.invitation;

public interface InvitationPageFragmentInjector {
  void injectFragment(InvitationPageFragment fragment);
}

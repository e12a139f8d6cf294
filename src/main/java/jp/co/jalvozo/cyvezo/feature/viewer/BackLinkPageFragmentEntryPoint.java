/*
 * Lets the generated component inject a BackLinkPageFragment; injectIfNeeded casts the component
 * to this interface.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

public interface BackLinkPageFragmentEntryPoint
{
  void injectBackLinkPage(BackLinkPageFragment injectReceiver);
}

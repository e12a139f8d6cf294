/*
 * HiltTrialFollowUpDialogFragment casts its generated component to this type and calls its one
 * method once.
 */
package jp.co.jalvozo.cyvezo.feature.top;

// Injector for TrialFollowUpDialogFragment
public interface TrialFollowUpDialogFragmentInjector {
  void injectTrialFollowUpDialogFragment(TrialFollowUpDialogFragment trialFollowUpDialogFragment);
}

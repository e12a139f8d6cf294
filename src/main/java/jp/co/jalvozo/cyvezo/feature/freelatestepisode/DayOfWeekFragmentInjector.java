/*
 * Declares the one call DayOfWeekFragmentBase.inject makes on the generated component.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

public interface DayOfWeekFragmentInjector {
  void injectFragment(DayOfWeekFragment fragment);
}

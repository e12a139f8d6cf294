/*
 * Hilt_ContactActivity casts its generated component to this type to inject the activity.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact;

// Injector for ContactActivity
public interface ContactActivityInjector {
  void injectContactActivity(ContactActivity contactActivity);
}

/*
 * Declares the single entry point that fills an AccountRegistrationActivity's dependencies.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

public interface AccountRegistrationInjector {
  void inject(AccountRegistrationActivity activity);
}

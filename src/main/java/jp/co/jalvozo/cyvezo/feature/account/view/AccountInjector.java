/*
 * Declares the single entry point that fills an AccountActivity's dependencies.
 */
package jp.co.jalvozo.cyvezo.feature.account.view;

public interface AccountInjector {
  void inject(AccountActivity activity);
}

/*
 * Declares the one method that supplies an AccountLoginActivity with its dependencies.
 */
package jp.co.jalvozo.cyvezo.feature.account.login.view;

public interface AccountLoginInjector {
  void inject(AccountLoginActivity activity);
}

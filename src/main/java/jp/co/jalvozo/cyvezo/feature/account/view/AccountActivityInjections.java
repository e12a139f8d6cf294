/*
 * Writes the supplied AccountActions into the activity's accountActions field directly, without
 * any checks.
 */
package jp.co.jalvozo.cyvezo.feature.account.view;

import account.AccountActions;

public final class AccountActivityInjections {
  public static void injectDependency(AccountActivity activity, AccountActions AccountActions) {
    activity.accountActions = AccountActions;
  }
}

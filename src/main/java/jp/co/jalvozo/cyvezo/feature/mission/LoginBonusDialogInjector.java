/*
 * The component is cast to this type when BaseLoginBonusDialogFragment injects a
 * LoginBonusDialogFragment.
 */
package jp.co.jalvozo.cyvezo.feature.mission;

public interface LoginBonusDialogInjector {
  void inject(LoginBonusDialogFragment fragment);
}

/*
 * Declares the single entry point that fills a SignUpPromotionFragment's dependencies.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

public interface SignUpPromotionInjector {
  void inject(SignUpPromotionFragment activity);
}

/*
 * Declares the single entry point that fills an AgreementActivity's dependencies.
 */
package jp.co.jalvozo.cyvezo.feature.agreement;

public interface AgreementInjector {
  void inject(AgreementActivity activity);
}

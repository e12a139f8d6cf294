/*
 * HiltImmersiveTransitionFragment casts its generated component to this type and calls its one
 * method from inject().
 */
package jp.co.jalvozo.cyvezo.feature.top;

// Injector for ImmersiveTransitionFragment
public interface ImmersiveTransitionFragmentInjector {
  void injectImmersiveTransitionFragment(ImmersiveTransitionFragment immersiveTransitionFragment);
}

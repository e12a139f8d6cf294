package jp.co.jalvozo.cyvezo.feature.top;

// Injector for TopFragment
public interface TopFragmentInjector {
  /**
   * The object from x1() is cast to this type; any other object fails with ClassCastException.
   */
  void injectTopFragment(TopFragment topFragment);
}

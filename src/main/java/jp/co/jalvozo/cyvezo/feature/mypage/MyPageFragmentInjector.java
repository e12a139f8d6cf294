package jp.co.jalvozo.cyvezo.feature.mypage;

/**
 * Contract the generated component implements to inject MyPageFragment's members.
 */
public interface MyPageFragmentInjector {
  void injectMyPageFragment(MyPageFragment myPageFragment);
}

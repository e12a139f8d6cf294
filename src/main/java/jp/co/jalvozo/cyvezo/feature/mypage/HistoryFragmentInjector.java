package jp.co.jalvozo.cyvezo.feature.mypage;

/**
 * Contract the generated component implements to inject HistoryFragment's members.
 */
public interface HistoryFragmentInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}

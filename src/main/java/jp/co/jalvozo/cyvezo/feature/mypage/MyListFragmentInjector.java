/*
 * Contract the generated component implements to inject MyListFragment's members.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

public interface MyListFragmentInjector {
  void injectMyList(MyListFragment myListFragment);
}

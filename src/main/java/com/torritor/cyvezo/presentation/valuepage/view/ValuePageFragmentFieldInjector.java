/*
 * Static setters that write injected values directly into ValuePageFragment fields: setArgs stores
 * a ReaderPresenter in presenter, and setPageState stores a TabNavigator in tabNavigator, without
 * null checks.
 */
package com.torritor.cyvezo.presentation.valuepage.view;

import ui.navigation.TabNavigator;

import presentation.reader.ReaderPresenter;

/**
 * Static helper for injecting the corresponding {@link ValuePageFragment}.
 */
public final class ValuePageFragmentFieldInjector {
  public static void setArgs(ValuePageFragment instance, ReaderPresenter args) {
    instance.presenter = args;
  }

  public static void setPageState(ValuePageFragment instance, TabNavigator pageState) {
    instance.tabNavigator = pageState;
  }
}

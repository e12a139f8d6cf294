/*
 * Stores the given ForceUpdateFactory in the activity's presenter field, replacing any earlier
 * value.
 */
package com.torritor.cyvezo.presentation.appmode.view;

import appmode.ForceUpdateFactory;

public final class ForceUpdateActivityFieldInjector {
  public static void injectFactory(ForceUpdateActivity instance, ForceUpdateFactory factory) {
    instance.presenter = factory;
  }
}

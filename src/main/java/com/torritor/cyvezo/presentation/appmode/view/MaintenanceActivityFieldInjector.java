/*
 * Stores the given MaintenanceFactory in the activity's presenter field, replacing any earlier
 * value.
 */
package com.torritor.cyvezo.presentation.appmode.view;

import appmode.MaintenanceFactory;

public final class MaintenanceActivityFieldInjector {
  public static void injectFactory(MaintenanceActivity instance, MaintenanceFactory factory) {
    instance.presenter = factory;
  }
}

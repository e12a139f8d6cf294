/*
 * Declares inject, taking a MaintenanceActivity; Hilt_MaintenanceActivity calls it once.
 */
package com.torritor.cyvezo.presentation.appmode.view;

public interface MaintenanceActivityInjector {
  void inject(MaintenanceActivity activity);
}

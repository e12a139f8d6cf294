package com.torritor.cyvezo.app;

/**
 * Type that the application component must have for Hilt_CyveZoApp's injection cast to succeed.
 */
public interface CyveZoAppInjector {
  void inject(CyveZoApp cyveZoApp);
}

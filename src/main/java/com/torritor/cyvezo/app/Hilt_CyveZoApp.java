package com.torritor.cyvezo.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import app.di.DaggerAppComponent;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CyveZoApp: it holds the application component that the activities', fragments' and
 * services' component managers reach through the application context, and injects the
 * application once, before the subclass's onCreate body runs.
 */
public abstract class Hilt_CyveZoApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .appModule(new ApplicationContextModule(Hilt_CyveZoApp.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((CyveZoAppInjector) generatedComponent()).inject(UnsafeCasts.<CyveZoApp>unsafeCast(this));
    }
  }
}

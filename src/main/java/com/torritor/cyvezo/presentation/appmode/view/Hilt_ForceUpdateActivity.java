package com.torritor.cyvezo.presentation.appmode.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import ri.a_2;

import ui.b_2;

/**
 * Base for ForceUpdateActivity that injects its fields through the object returned by x1().
 */
public abstract class Hilt_ForceUpdateActivity extends DialogViewActivity implements b_2 {
  private ri.g componentHelper;

  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The listener is added here so it is registered before the context becomes available.
   */
  Hilt_ForceUpdateActivity() {
    super();
    registerContextListener();
  }

  private void initComponentHelper() {
    componentHelper = getComponentManager().b();
    if (componentHelper.b()) {
      componentHelper.c(getDefaultViewModelCreationExtras());
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public final a_2 getComponentManager() {
    // Double-checked locking: volatile publishes the manager to other threads without taking the
    // lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before inject runs, so a repeated context callback never injects twice.
      injected = true;
      ((ForceUpdateActivityInjector) x1()).inject((ForceUpdateActivity) ui.d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only after super.onCreate returns.
    initComponentHelper();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initComponentHelper.
    if (componentHelper != null) {
      componentHelper.a();
    }
  }

  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }
}

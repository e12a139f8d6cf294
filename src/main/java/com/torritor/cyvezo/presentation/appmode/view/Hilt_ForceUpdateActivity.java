/*
 * Runs field injection for the activity as soon as its context becomes available, using an
 * ActivityComponentManager created lazily under a lock. The constructor registers the listener.
 * injectActivity casts the component to ForceUpdateActivityInjector and passes the activity to
 * inject at most once. onCreate then takes the saved-state holder from the same manager, and
 * onDestroy clears it.
 */
package com.torritor.cyvezo.presentation.appmode.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ForceUpdateActivity that injects its fields through the object returned by generatedComponent().
 */
public abstract class Hilt_ForceUpdateActivity extends DialogViewActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder componentHelper;

  /**
   * Volatile so that a manager published by one thread is seen complete by others without taking
   * the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before inject runs, so any repeat call of injectActivity, even a re-entrant one, does
   * nothing.
   */
  private boolean injected = false;

  Hilt_ForceUpdateActivity() {
    super();
    // Registering in the constructor puts the listener in place before the context becomes
    // available.
    registerContextListener();
  }

  private void initComponentHelper() {
    componentHelper = componentManager().getSavedStateHandleHolder();
    // An invalid holder is given the activity's default view-model creation extras; a valid one is
    // left as is.
    if (componentHelper.isInvalid()) {
      componentHelper.setExtras(getDefaultViewModelCreationExtras());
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

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ForceUpdateActivityInjector) generatedComponent()).inject((ForceUpdateActivity) UnsafeCasts.<ForceUpdateActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentHelper();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate never reached initComponentHelper.
    if (componentHelper != null) {
      componentHelper.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}

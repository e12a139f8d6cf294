/*
 * Base activity that injects TopActivity from a lazily created ActivityComponentManager. The
 * constructor registers a context-available listener that calls injectActivity, which takes the
 * manager's generated component and passes it this activity. onCreate then reads the manager's
 * SavedStateHandleHolder, and onDestroy clears it. The same manager instance serves injection, the
 * holder and generatedComponent().
 */
package com.torritor.cyvezo.presentation.top.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TopActivity: generatedComponent() must return an object implementing TopActivityInjector, or the cast
 * in injectActivity fails.
 */
public abstract class Hilt_TopActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager() call; volatile so a thread that reads it outside the
   * lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder lifecycleHolder;

  // Members are injected only once.
  private boolean injected = false;

  Hilt_TopActivity() {
    super();
    // Registered in the constructor, before any context exists, so fields are injected by the time
    // a subclass's super.onCreate returns.
    registerContextListener();
  }

  private void initLifecycleHolder() {
    lifecycleHolder = componentManager().getSavedStateHandleHolder();
    if (lifecycleHolder.isInvalid()) {
      lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private void registerContextListener() {
    // Injects the activity as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // The flag flips before inject runs, so a nested or repeated call does nothing, and a failed
      // inject is not retried.
      injected = true;
      ((TopActivityInjector) generatedComponent())
          .inject((TopActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initLifecycleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked: the outer test skips locking once the manager exists, and the inner one
    // stops a thread that waited on the lock from creating a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}

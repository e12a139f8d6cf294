package com.torritor.cyvezo.presentation.launch.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ri.a_2;
import ri.g;

import ui.b_2;
import ui.d_2;

/**
 * Base for LaunchActivity. The listener is registered in the constructor so that it is in place
 * before any context becomes available.
 */
public abstract class Hilt_LaunchActivity extends  AppCompatActivity implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This stays null until onCreate has run initializeSavedStateHandles, which is why onDestroy
   * checks it first.
   */
  private g savedStateHandleHolder;

  private boolean injected = false;

  Hilt_LaunchActivity() {
    addContextAvailableListener();
  }

  // Takes the holder from the component manager and hands it the default creation extras when it asks for them.
  private void initializeSavedStateHandles() {
    savedStateHandleHolder = componentManager().b();
    if (savedStateHandleHolder.b()) {
      savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initializeSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  // Injects as soon as a context is available; called from the constructor.
  private void addContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object x1() {
    return componentManager().x1();
  }

  public final a_2 componentManager() {
    // This is double-checked locking. Because the field is volatile, the unlocked read sees a
    // fully built manager, and at most one is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so if injection throws it is not retried, and a second
      // context event does nothing.
      injected = true;
      ((LaunchActivityInjector) x1()).injectLaunchActivity(d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}

package com.torritor.cyvezo.presentation.top.view;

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
 * Base for TopActivity: x1() must return an object implementing TopActivityInjector, or the cast
 * in injectActivity fails.
 */
public abstract class Hilt_TopActivity extends AppCompatActivity implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private g lifecycleHolder;

  // Members are injected only once.
  private boolean injected = false;

  /**
   * Registered in the constructor so injection runs on the context-available callback, before code
   * after super.onCreate in the subclass.
   */
  Hilt_TopActivity() {
    super();
    registerContextListener();
  }

  /**
   * Runs after super.onCreate; the holder is kept so onDestroy can release it with a().
   */
  private void initLifecycleHolder() {
    lifecycleHolder = getComponentManager().b();
    if (lifecycleHolder.b()) {
      lifecycleHolder.c(getDefaultViewModelCreationExtras());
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

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Any later listener callback finds the flag set and does nothing.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((TopActivityInjector) x1())
          .inject((TopActivity) d_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return qi.a_2.a(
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
    // Null if the activity is destroyed before onCreate reached initLifecycleHolder.
    if (lifecycleHolder != null) {
      lifecycleHolder.a();
    }
  }


  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }

  /**
   * Double-checked locking: the volatile read skips the lock once set, and the inner check stops
   * two threads from each creating a manager.
   */
  public final a_2 getComponentManager() {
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

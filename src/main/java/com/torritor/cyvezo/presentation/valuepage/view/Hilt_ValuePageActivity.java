package com.torritor.cyvezo.presentation.valuepage.view;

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
 * Base for ValuePageActivity: x1() must return an object implementing ValuePageActivityInjector,
 * or the cast in injectActivity fails.
 */
public abstract class Hilt_ValuePageActivity extends AppCompatActivity implements b_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private g lifecycleHolder;

  // Members are injected only once.
  private boolean injected = false;

  Hilt_ValuePageActivity() {
    super();
    registerContextListener();
  }

  /**
   * Must register the listener just like the no-argument constructor, or activities built with a
   * layout id are never injected.
   */
  Hilt_ValuePageActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  /**
   * Runs after super.onCreate; onDestroy releases the stored holder through a().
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
   * Later listener callbacks find the flag set and do nothing.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((ValuePageActivityInjector) x1())
          .inject((ValuePageActivity) d_2.a(this));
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
    // Null if the activity is destroyed before onCreate set the holder.
    if (lifecycleHolder != null) {
      lifecycleHolder.a();
    }
  }


  @Override
  public final Object x1() {
    return getComponentManager().x1();
  }

  /**
   * Double-checked locking on a volatile field, so only one manager is ever created.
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

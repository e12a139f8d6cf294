/*
 * Base activity that injects ValuePageActivity from a lazily created ActivityComponentManager.
 * Either constructor registers a context-available listener that calls injectActivity once.
 * onCreate afterwards fetches the manager's SavedStateHandleHolder and fills its extras if it is
 * invalid, and onDestroy clears it. The class implements GeneratedComponentManager directly, and
 * generatedComponent() forwards to the manager that getComponentManager() builds once.
 */
package com.torritor.cyvezo.presentation.valuepage.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ValuePageActivity: generatedComponent() must return an object implementing ValuePageActivityInjector,
 * or the cast in injectActivity fails.
 */
public abstract class Hilt_ValuePageActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Set once under componentManagerLock; being volatile, a non-null read outside the lock sees a
   * completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder lifecycleHolder;

  // Members are injected only once.
  private boolean injected = false;

  Hilt_ValuePageActivity() {
    super();
    registerContextListener();
  }

  Hilt_ValuePageActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Passes the layout id to AppCompatActivity and still registers the listener, so both
    // constructors inject the same way.
    registerContextListener();
  }

  private void initLifecycleHolder() {
    lifecycleHolder = getComponentManager().getSavedStateHandleHolder();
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
      // Marked before the component call, so re-entry or a repeat call skips injection; the
      // explicit cast throws ClassCastException unless this is a ValuePageActivity.
      injected = true;
      ((ValuePageActivityInjector) generatedComponent())
          .inject((ValuePageActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt builds the ViewModels it knows and passes all others to
    // that default.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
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
    // The holder is null only when onCreate ended before initLifecycleHolder ran.
    if (lifecycleHolder != null) {
      lifecycleHolder.clear();
    }
  }


  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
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

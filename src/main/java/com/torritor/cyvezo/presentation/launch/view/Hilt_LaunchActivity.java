/*
 * Base class that an activity extends to receive dependencies from a Hilt activity component. The
 * constructor registers a context-available listener that calls inject(), which takes the
 * component from a lazily built manager and lets it fill the subclass's members. onCreate then
 * pulls the saved-state holder from that same manager and onDestroy clears it. View models come
 * from a Hilt-aware factory.
 */
package com.torritor.cyvezo.presentation.launch.view;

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

public abstract class Hilt_LaunchActivity extends  AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a manager created by another
   * thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set in onCreate and cleared in onDestroy; null before onCreate.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Keeps inject() to one run per activity instance.
   */
  private boolean injected = false;

  Hilt_LaunchActivity() {
    // Registered in the constructor so the listener is in place before the activity receives its
    // context.
    addContextAvailableListener();
  }

  // Takes the holder from the component manager and hands it the default creation extras when it asks for them.
  private void initializeSavedStateHandles() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder comes from the manager that injection has already
    // created.
    initializeSavedStateHandles();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guard for a destroy that arrives without initializeSavedStateHandles having run.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  // Injects as soon as a context is available; called from the constructor.
  private void addContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {

      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is entered only while the manager is null, so it is created
    // at most once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    // The component must implement LaunchActivityInjector or the cast below throws
    // ClassCastException; the flag is set first, so an injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((LaunchActivityInjector) generatedComponent()).injectLaunchActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so view models Hilt knows come from the component and
    // others from the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

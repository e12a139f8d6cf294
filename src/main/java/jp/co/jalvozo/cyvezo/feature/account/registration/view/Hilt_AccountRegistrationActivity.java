/*
 * Base activity that wires AccountRegistrationActivity into Hilt. Both constructors add a listener
 * that calls inject() when the context becomes available, which happens inside super.onCreate.
 * That call casts generatedComponent() to AccountRegistrationInjector. One lazily built
 * ActivityComponentManager serves three users: injection, the SavedStateHandleHolder fetched in
 * onCreate, and generatedComponent(). onDestroy releases that holder.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountRegistrationActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile, because getComponentManager reads it outside the lock and must see a completely
   * constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHolder;

  /**
   * Ensures the component injects this activity once, however many times the listener fires.
   */
  private boolean injected = false;

  Hilt_AccountRegistrationActivity() {
    addContextListener();
  }

  Hilt_AccountRegistrationActivity(int contentLayoutId) {
    super(contentLayoutId);
    addContextListener();
  }

  private void initSavedStateHolder() {
    savedStateHolder = getComponentManager().getSavedStateHandleHolder();
    // Extras are set only while the holder reports itself invalid; a valid holder keeps whatever
    // it already had.
    if (savedStateHolder.isInvalid()) {
      savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: the fast path avoids synchronization after the first creation, and the
   * check inside componentLock prevents a duplicate manager under a race.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marking the flag first means a nested inject() made during injection does nothing.
      injected = true;
      ((AccountRegistrationInjector) generatedComponent()).inject(UnsafeCasts.<AccountRegistrationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default ViewModel creation through Hilt's activity factory, with the superclass
    // factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate, because the holder is read from the component manager after the
    // context-available callback has injected.
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when onCreate did not reach initSavedStateHolder, so the clear is skipped.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

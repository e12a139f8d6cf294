/*
 * Injects DayOfWeekFragment through Hilt when it attaches. initContextWrapper wraps the host
 * context once, getComponentManager lazily builds a FragmentComponentManager under a lock, and
 * inject casts the generated component to DayOfWeekFragmentInjector and hands it this fragment.
 * getContext returns the stored wrapper, while onGetLayoutInflater clones the inflater around a
 * fresh wrapper so inflated views see one too. Either onAttach overload may run, and the injected
 * flag keeps injection to a single call.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class of {@link DayOfWeekFragment} that injects it when attached.
 */
public abstract class DayOfWeekFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Creates a fragment with no layout.
   */
  DayOfWeekFragmentBase() {
    super();
  }

  /**
   * Creates a fragment with the given content layout.
   *
   *@param contentLayoutId the fragment's content layout resource ID
   */
  DayOfWeekFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater's context instead of reusing
    // contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Built once by initContextWrapper and kept after detach, which lets onAttach(Activity) compare
   * a later attach against the first activity.
   */
  private ContextWrapper contextWrapper;

  private boolean hasGeneratedContext = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When this check returns true, getContext keeps returning the wrapper even after
      // super.getContext() becomes null.
      hasGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Null while there is no base context, unless hasGeneratedContext is set.
  @Override
  public Context getContext() {
    // Before the first attach, super.getContext() is null and hasGeneratedContext is still false,
    // so this returns null without creating a wrapper.
    if (super.getContext() == null && !hasGeneratedContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // The first attach passes because the wrapper is still null; a later attach fails if the
    // stored wrapper leads to a different activity.
    Preconditions.checkState(
        wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Volatile, so a manager published inside the lock is seen fully built by threads that take the
   * unlocked fast path.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Returns this fragment's component manager, creating it once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock so that two racing callers create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }

    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set before the call, so an injection that throws is not retried by a later attach.
      injected = true;
      ((DayOfWeekFragmentInjector) generatedComponent()).injectFragment((DayOfWeekFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory()
    );
  }
}

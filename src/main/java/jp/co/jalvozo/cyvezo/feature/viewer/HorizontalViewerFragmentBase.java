/*
 * Ties a HorizontalViewerFragment to Hilt. It wraps the fragment's context and inflater, lazily
 * creates one FragmentComponentManager, and on the first attach has the generated component, seen
 * as HorizontalViewerFragmentEntryPoint, inject the subclass. The context wrapper and the injected
 * flag are shared by getContext and both onAttach overloads. Because injectIfNeeded casts this to
 * HorizontalViewerFragment, a subclass of this base must be that class or extend it.
 */
package jp.co.jalvozo.cyvezo.feature.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

public abstract class HorizontalViewerFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Stays null until the first initContextIfNeeded call and is never replaced afterwards.
   */
  private ContextWrapper contextWrapper;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean hiltAware = false;

  /**
   * Flipped before injecting, so a later onAttach with the same host never injects a second time.
   */
  private boolean injected = false;

  HorizontalViewerFragmentBase(){super();}

  /**
   * The layout id passes to Fragment, which inflates that layout as the view; both constructors
   * are package-private.
   */
  HorizontalViewerFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextIfNeeded() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured only alongside the wrapper, so later changes to the setting it reads
      // do not affect this instance.
      hiltAware = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The clone carries a context wrapped with this fragment, so views inflated from this
    // fragment's layouts receive that wrapper.
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater
        .cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking: the unsynchronized read avoids the lock once the manager exists, and
    // the second check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((HorizontalViewerFragmentEntryPoint) this.generatedComponent()).injectHorizontalViewer((HorizontalViewerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment's own context is null and hiltAware is false; otherwise
    // the wrapper is built if needed and returned.
    if (super.getContext() == null && !hiltAware) {
      return null;
    }
    initContextIfNeeded();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A wrapper left from an earlier attach must point at this same activity, or the check fails
    // with the message below.
    dagger.hilt.internal.Preconditions.checkState(
        wrappedActivity == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    initContextIfNeeded();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextIfNeeded();
    injectIfNeeded();
  }
}

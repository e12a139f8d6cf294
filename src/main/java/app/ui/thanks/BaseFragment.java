/*
 * Provides Hilt injection for a fragment. The component manager is built lazily and once, and the
 * first attach wraps the host context and injects the fragment through its component. After that,
 * getContext, the layout inflater and the default ViewModel factory all pass through that
 * component's context.
 */
package app.ui.thanks;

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
 * Hilt injection base for ThanksPageFragment. The cast to that type means any other subclass fails
 * when injecting.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
  BaseFragment() {}

  BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets most calls skip the lock, and the second
    // null check inside the lock stops two threads from each building a manager.
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  private void initializeContext() {
    // The wrapper is made only on the first call and kept after that. The flag is read from the
    // same context at that moment.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper already exists, it must belong to this same activity. A fragment attached again
    // to another activity fails here instead of keeping a wrapper around the old one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNecessary();
  }

  protected void injectIfNecessary() {
    // Both onAttach overloads can run for one attach, and each calls this method. The flag makes
    // injection happen once.
    if (!injected) {
      injected = true;
      ((ThanksPageFragmentInjector) generatedComponent()).inject(UnsafeCasts.<ThanksPageFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null, so this returns null. With the fix disabled, it
    // returns the wrapper kept from the earlier attach instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this clone get a context tied to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** The fragment component manager, created lazily. **/
  private volatile FragmentComponentManager component;

  /** The lock for creating the component manager. **/
  private final Object lock = new Object();

  /** The ContextWrapper for the component. **/
  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;
}

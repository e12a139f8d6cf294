/*
 * Gives a DialogFragment Hilt injection: on attach it wraps the host context once and injects the
 * instance through MyListBonusFragmentInjector once. A lazily built FragmentComponentManager backs
 * generatedComponent, and this fragment is handed to the context wrapper, the layout inflater and
 * the ViewModel factory so they can reach its component.
 */
package jp.co.jalvozo.cyvezo.feature.mission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseMyListBonusDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  BaseMyListBonusDialogFragment() {}

  BaseMyListBonusDialogFragment(int contentLayoutId) {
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
    // Double-checked locking: once the volatile field is set, callers skip the lock, and the inner
    // check stops two racing threads from each creating a manager.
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
    // The first attach passes because no wrapper exists yet. Attaching the same instance to a
    // different activity fails, because the kept wrapper still points at the old one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The androidx onAttach(Context) may itself call onAttach(Activity). The null check in
    // initializeContext and the injected flag make whichever pass runs second a no-op.
    super.onAttach(context);
    initializeContext();
    injectIfNecessary();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject, so a nested call cannot inject twice. The unchecked casts
      // require the component to implement MyListBonusFragmentInjector and this object to be a
      // MyListBonusFragment.
      injected = true;
      ((MyListBonusFragmentInjector) generatedComponent()).inject(UnsafeCasts.<MyListBonusFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null, because the flag still holds false. After detach
    // it also returns null, unless the flag read at attach was true; in that case the cached
    // wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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

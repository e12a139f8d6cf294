/*
 * Gives a plain Fragment Hilt injection: on attach it wraps the host context once and injects the
 * instance through StartPageFragmentInjector once. A lazily built FragmentComponentManager backs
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseStartPageFragment extends Fragment implements GeneratedComponentManager<Object> {
  BaseStartPageFragment() {}

  BaseStartPageFragment(int contentLayoutId) {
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
    // Double-checked locking on the volatile field: after the first creation no lock is taken, and
    // the inner check keeps racing threads to a single manager.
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
    // Only the first attached context is wrapped; later calls keep that wrapper and the flag value
    // read alongside it.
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
    // A fresh instance passes because no wrapper exists yet. Reattaching it to a different
    // activity fails this check, because the stored wrapper still refers to the earlier one.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // onAttach(Context) in androidx may call onAttach(Activity) as well, so both overloads can run
    // for one attach. The guards make the second run do nothing.
    super.onAttach(context);
    initializeContext();
    injectIfNecessary();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the call to stop re-entry. The casts are unchecked: the component
      // must implement StartPageFragmentInjector and this must be a StartPageFragment.
      injected = true;
      ((StartPageFragmentInjector) generatedComponent()).inject(UnsafeCasts.<StartPageFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When no host context exists, null is returned while the flag is false, which includes every
    // call before the first attach.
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

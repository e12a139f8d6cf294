/*
 * Base class that wires RankingFragment into Hilt. Each onAttach overload wraps the host context
 * and then injects members, at most once per instance, from a component taken from a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrappers tied to this
 * fragment, and ViewModels get Hilt's fragment factory wrapped around the default one. The
 * wrapper, manager and injected flag persist for the object's life.
 */
package jp.co.jalvozo.cyvezo.feature.ranking;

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

public abstract class HiltRankingFragment extends Fragment implements GeneratedComponentManager<Object> {
  HiltRankingFragment() {}

  HiltRankingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs its body only while contextWrapper is null, so the first attached context is the one
   * kept. contextInitialized then holds whether the get-context fix is disabled.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects a second attach to a different activity, since the cached wrapper would still point
    // at the first one; a first attach always passes.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment is detached and the fix is enabled. Otherwise it makes
    // sure the wrapper exists and returns it.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private volatile FragmentComponentManager componentManager;

  private boolean contextInitialized = false;

  private ContextWrapper contextWrapper;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public final FragmentComponentManager getComponentManager() {
    // The volatile field lets the unlocked check see a fully built manager; the locked recheck
    // keeps creation to a single instance under races.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // Marking injected first keeps repeated or nested attaches from injecting twice; the casts
    // throw unless this is a RankingFragment and the component implements RankingFragmentInjector.
    if (!injected) {
      injected = true;
      ((RankingFragmentInjector) generatedComponent()).inject((RankingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

/*
 * Hooks the table-of-episodes bottom sheet into Hilt injection. On attach it wraps the host
 * context, then injects itself once through a fragment component that getComponentManager creates
 * lazily under a lock. getContext and onGetLayoutInflater hand out wrapped contexts so views and
 * view models built here resolve from that component. The concrete subclass must be
 * TableOfEpisodesBottomSheetDialogFragment, or the cast in injectIfNeeded throws.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TableOfEpisodesBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object>  {
  private ContextWrapper contextWrapper;

  /**
   * When false, getContext returns null after the host context is gone rather than the cached
   * wrapper.
   */
  private boolean parentContextAvailable;

  /**
   * volatile so the lock-free first check in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  TableOfEpisodesBottomSheetBase() {}

  /**
   * Runs its body once; later calls keep the first wrapper even if the host context changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes on first attach, when no wrapper exists yet; reattaching to another activity fails,
    // since the cached wrapper still points at the old one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  /**
   * Returns the component manager of this fragment, creating it lazily on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked: the inner test stops two threads that both saw null from creating separate
    // managers.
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
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment only once, on the first attach.
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a failed injection is not retried on a later attach.
      injected = true;
      ((TableOfEpisodesInjector) generatedComponent()).injectTableOfEpisodes((TableOfEpisodesBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  TableOfEpisodesBottomSheetBase(int contentLayoutId) {
    super(contentLayoutId);
  }
}

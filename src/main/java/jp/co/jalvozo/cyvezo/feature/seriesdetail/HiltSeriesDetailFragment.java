/*
 * Base class that wires SeriesDetailFragment into Hilt. Both onAttach overloads wrap the host
 * context and then trigger a single member injection from the component of a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater supply wrappers built around this
 * fragment, and the default ViewModel factory goes through Hilt's fragment factory. Wrapper,
 * manager and injected flag stay set once assigned.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail;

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

public abstract class HiltSeriesDetailFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  HiltSeriesDetailFragment() {}

  HiltSeriesDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Guarded by the null check, so later attaches reuse the first wrapper. contextInitialized
   * becomes true only when the get-context fix is disabled.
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
    // Ensures any existing wrapper belongs to the activity now attaching; otherwise the reused
    // wrapper would point at the previous activity.
    dagger.hilt.internal.Preconditions.checkState(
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
    // Null only for a detached fragment with the fix enabled. Otherwise the wrapper is ensured and
    // returned, even after detach when the fix is disabled.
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
    // Lock-free fast path once set; the recheck under componentManagerLock keeps concurrent first
    // calls to one createComponentManager result.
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
    // injected is flipped first, so every later onAttach skips injection. The casts fail unless
    // this is a SeriesDetailFragment.
    if (!injected) {
      injected = true;
      ((SeriesDetailFragmentInjector) generatedComponent()).inject((SeriesDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

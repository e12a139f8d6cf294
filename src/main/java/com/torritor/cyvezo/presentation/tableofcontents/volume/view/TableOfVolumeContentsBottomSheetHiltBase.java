/*
 * Connects a bottom sheet dialog to Hilt by wrapping its host context, creating a
 * FragmentComponentManager on first use and injecting once through TableOfVolumeContentsInjector,
 * with itself cast to TableOfVolumeContentsBottomSheetDialogFragment. It extends
 * BottomSheetDialogFragment and implements GeneratedComponentManager<Object>. The component comes
 * from the lazily built manager. Either onAttach overload calls ensureContext and then inject,
 * after which getContext and onGetLayoutInflater serve the wrapped context. This class does not
 * reset the wrapper, the manager or the injected flag once set.
 */
package com.torritor.cyvezo.presentation.tableofcontents.volume.view;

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

public abstract class TableOfVolumeContentsBottomSheetHiltBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once from the host context and reused; onAttach(Activity) uses it to spot a switch to
   * another activity.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so a manager assigned inside the lock is seen fully constructed by readers outside
   * it.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * If the FragmentGetContextFix check returns true, getContext keeps returning the wrapper when
   * super.getContext() is null.
   */
  private boolean isHiltContext = false;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the component call, so injection runs at most once per instance, even on
   * repeated attach or a thrown exception.
   */
  private boolean injected = false;

  TableOfVolumeContentsBottomSheetHiltBase() {
    super();
  }

  TableOfVolumeContentsBottomSheetHiltBase(int layoutId) {
    super(layoutId);
  }

  private void ensureContext() {
    if (componentContext == null) {
      // Calls super.getContext(), not the override, because getContext() calls ensureContext() and would recurse
      // while componentContext is null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a context wrapper bound to this sheet, so views inflated from it
    // see that wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
    // Lets Hilt view models be built with injection while any other view model uses the default
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !isHiltContext) {
      // isHiltContext stays false until ensureContext() runs, so before then a null super.getContext()
      // yields null.
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Read before ensureContext so it is the wrapper from an earlier attach; on the first attach
    // it is null and the check passes.
    final ContextWrapper componentContext = this.componentContext;
    // Re-attaching to a different activity than the wrapper's throws IllegalStateException here.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both steps are no-ops once done, so running them after onAttach(Activity) causes no double
    // work.
    ensureContext();
    inject();
  }

  /**
   * Returns the component manager of this fragment, creating it on the first call.
   */
  public final FragmentComponentManager componentManager() {
    // No lock once the manager exists; the check inside the lock keeps two racing callers from
    // each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager every time it is called.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Reaches the component through generatedComponent(), which builds the manager if it does not
   * exist yet.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((com.torritor.cyvezo.presentation.tableofcontents.volume.view.TableOfVolumeContentsInjector) generatedComponent()).inject((com.torritor.cyvezo.presentation.tableofcontents.volume.view.TableOfVolumeContentsBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager through componentManager().
    return componentManager().generatedComponent();
  }
}

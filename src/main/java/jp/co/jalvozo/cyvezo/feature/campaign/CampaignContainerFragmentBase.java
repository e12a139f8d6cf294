/*
 * Hilt-style base that prepares a fragment built from a layout id for injection. On attach it
 * wraps the host context once, then injects at most once through a lazily built component manager.
 * The same wrapper backs getContext and the cloned inflater. Injection needs the generated
 * component to implement FreeSeriesComponent and the running instance to be a CampaignFragment.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CampaignContainerFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initContext and never cleared, so it outlives a detach.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * Copy of the get-context-fix flag; when true, getContext returns the cached wrapper even with
     * no host.
     */
    private boolean contextReady = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Forwards the layout id to Fragment, which inflates it in its default onCreateView.
     */
    CampaignContainerFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // Later calls skip this block, keeping the first wrapper and flag even if the host
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Checked again under the lock so two racing threads still create only one
                    // manager.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so if injection throws it is not retried
            // on the next attach.
            this.injected = true;
            ((FreeSeriesComponent) generatedComponent()).injectFreeSeries((CampaignFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Example: detached with the fix enabled gives contextReady false and a null result; with
        // the fix disabled the stale wrapper comes back.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach passes because no wrapper exists yet; a later one must come from the
        // activity the wrapper was built on, or the check fails with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}

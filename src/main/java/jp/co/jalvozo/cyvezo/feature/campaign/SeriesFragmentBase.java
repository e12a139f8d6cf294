/*
 * Prepares a fragment subclass with no layout id for Hilt injection. The first attach builds a
 * context wrapper. inject then casts the lazily created generated component to CampaignInjector
 * and the instance to GenreSeriesFragment, and calls injectCampaign once. getContext and the
 * inflater expose the wrapper, and the view-model factory comes from Hilt.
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

public abstract class SeriesFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Assigned once and never reset, so later getContext calls reuse it.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false unless initContext found the fix disabled.
     */
    private boolean contextReady = false;
    private final Object componentLock = new Object();
    /**
     * Once true, inject does nothing more.
     */
    private boolean injected = false;

    SeriesFragmentBase() {
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Built from the host context present at that moment; a later change of host is not
            // picked up.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning gives a separate inflater whose context is a wrapper tied to this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second null check under the lock prevents two managers when threads race
                    // past the first check.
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
            // Marked before injecting; the instance must really be a GenreSeriesFragment for the
            // cast that follows to succeed.
            this.injected = true;
            ((CampaignInjector) generatedComponent()).injectCampaign((GenreSeriesFragment) UnsafeCasts.unsafeCast(this));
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
        // For example, after detach with the fix enabled both conditions hold and the caller gets
        // null.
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
        // Checks that a repeated attach targets the activity the existing wrapper was made for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // initContext and inject are both guarded, so calling them again here has no further
        // effect.
        initContext();
        inject();
    }
}

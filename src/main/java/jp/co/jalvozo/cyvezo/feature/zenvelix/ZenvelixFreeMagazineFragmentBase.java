/*
 * Attaching runs initContext before inject, so the wrapper exists before the generated component
 * is fetched; the component manager is built on first request under a lock. The instance must be a
 * ZenvelixFreeMagazineFragment, and the component must implement ZenvelixFreeMagazineComponent.
 * getContext, the cloned inflater and the Hilt view-model factory all go through this fragment.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix;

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

/**
 * Hilt-style base class. It supplies a wrapped context, a lazily created component manager and
 * one-time injection of ZenvelixFreeMagazineFragment.
 */
public abstract class ZenvelixFreeMagazineFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Wrapper shared by getContext, created once from the host context.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from the fix flag; true keeps getContext returning the wrapper after the host is gone.
     */
    private boolean contextReady = false;
    private final Object componentLock = new Object();
    /**
     * Prevents repeated injection; it is set before the component call.
     */
    private boolean injected = false;

    ZenvelixFreeMagazineFragmentBase() {
    }

    /**
     * The layout is inflated by Fragment's default onCreateView.
     */
    ZenvelixFreeMagazineFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Guarded so that a second call keeps the first wrapper and flag.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper, so views inflated through it see this fragment's component
        // context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Double-checked: a racing thread waits on the lock and then finds the manager
                // already set.
                if (this.componentManager == null) {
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
            // Flipped before the call, so a failed injection is not attempted again.
            this.injected = true;
            ((ZenvelixFreeMagazineComponent) generatedComponent()).injectZenvelixFreeMagazineFragment((ZenvelixFreeMagazineFragment) UnsafeCasts.unsafeCast(this));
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
        // Example: no host and contextReady false gives null; no host but contextReady true
        // returns the kept wrapper.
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
        // Fails only when a wrapper exists and its activity is not the one passed in.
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

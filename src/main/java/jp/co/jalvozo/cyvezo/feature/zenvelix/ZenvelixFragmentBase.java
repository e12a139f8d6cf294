/*
 * Hilt-style base for a fragment built with or without a layout id. Attaching creates the context
 * wrapper once and then calls injectZenvelixFragment once, with the instance cast to
 * ZenvelixFragment. getContext returns that wrapper and the inflater is cloned with it; the
 * component manager is created lazily on first use.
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

public abstract class ZenvelixFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Non-null from the first initContext onward; nothing here clears it.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * True only if the fix flag is disabled, which lets getContext keep returning the wrapper
     * after the host is gone.
     */
    private boolean contextReady = false;
    private final Object componentLock = new Object();
    /**
     * Prevents a second injection across repeated attaches.
     */
    private boolean injected = false;

    ZenvelixFragmentBase() {
    }

    /**
     * The layout id goes to Fragment for its default view inflation.
     */
    ZenvelixFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // The body runs once; the host context captured here stays for the fragment's life.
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
        // Fast path that skips locking once the volatile field is set.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Only the first thread into the lock reaches this while the field is still
                    // null.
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
            // Flag first, then injection; the cast to ZenvelixFragment fails for any other runtime
            // class.
            this.injected = true;
            ((ZenvelixComponent) generatedComponent()).injectZenvelixFragment((ZenvelixFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the component manager as a side effect.
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Null means no host and the fix enabled; otherwise the wrapper is returned, built now if
        // needed.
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
        // Passes on the first attach; on later ones the wrapper's activity must equal the new
        // activity.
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

/*
 * On attach, initContext wraps the host context, and inject then passes this instance, cast to
 * ZenvelixLatestMagazineFragment, to the generated component; each step happens at most once. The
 * component manager is created lazily with double-checked locking. getContext and the cloned
 * inflater expose the wrapper rather than the raw host context.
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
 * Hilt-style base class for ZenvelixLatestMagazineFragment. It provides the context wrapper, the
 * component manager and single injection.
 */
public abstract class ZenvelixLatestMagazineFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Stays null until the first initContext call.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext returns the wrapper even with no host context.
     */
    private boolean contextReady = false;
    private final Object componentLock = new Object();
    /**
     * Ensures injection happens at most once per instance.
     */
    private boolean injected = false;

    ZenvelixLatestMagazineFragmentBase() {
    }

    /**
     * Fragment's default onCreateView inflates this layout id.
     */
    ZenvelixLatestMagazineFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // The first call fixes both the wrapper and contextReady; later calls change nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context with this fragment, so inflated views see that wrapper.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Reached at most once, by the first thread to find the field null under the
                    // lock.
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
            // Set before injecting, so a thrown exception still leaves the fragment marked and no
            // retry occurs.
            this.injected = true;
            ((ZenvelixLatestMagazineComponent) generatedComponent()).injectZenvelixLatestMagazineFragment((ZenvelixLatestMagazineFragment) UnsafeCasts.unsafeCast(this));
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
        // Null only without a host while contextReady is false; otherwise the wrapper, created
        // here if still missing.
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
        // A repeated attach must come from the activity the existing wrapper was built on.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each guarded step returns early if onAttach(Activity) already did it.
        initContext();
        inject();
    }
}

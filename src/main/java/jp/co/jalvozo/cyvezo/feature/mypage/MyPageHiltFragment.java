/*
 * Gives a fragment its Hilt component and field injection. Each onAttach builds, once, a context
 * wrapper around the host context and then calls inject, which asks the lazily built component to
 * fill the PurchasedSeriesFragment's fields. getContext and the layout inflater hand out Hilt
 * wrappers rather than the raw host context, and the default ViewModel factory is routed through
 * Hilt.
 */
package jp.co.jalvozo.cyvezo.feature.mypage;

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
 * Base of PurchasedSeriesFragment that sets up its Hilt component and field injection.
 */
public abstract class MyPageHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach or first getContext call and then kept; it is never rebuilt.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    /**
     * Read once, when the wrapper is built; it decides what getContext returns after detach.
     */
    private boolean disableGetContext = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    MyPageHiltFragment() {
    }

    /**
     * Despite the name, this only builds the wrapper; once the wrapper is non-null, later calls do
     * nothing.
     */
    private void injectIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater over a wrapper lets views inflated here reach the fragment's Hilt
        // context.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two racing threads from both
                // creating a manager.
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so when both onAttach overloads run, injection
            // happens once, and a thrown failure is not retried; the explicit cast fails if this
            // instance is not a PurchasedSeriesFragment.
            injected = true;
            ((PurchasedSeriesFragmentInjector) generatedComponent()).injectPurchasedSeriesFragment(
                    (PurchasedSeriesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // After detach the host context is null, so this returns null unless the flag is set, in
        // which case the old wrapper comes back.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.injectIfNecessary();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper keeps its first activity, so reattaching to another activity fails this
        // check.
        Preconditions.checkState(
                this.contextWrapper == null
                        || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    MyPageHiltFragment(int layoutId) {
        super(layoutId);
    }
}

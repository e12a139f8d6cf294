/*
 * Abstract fragment base that injects PointTransactionHistoryFragment. Each attach path first
 * ensures a ContextWrapper bound to this fragment, then injects once by casting the component of a
 * lazily built FragmentComponentManager to PointTransactionHistoryFragmentInjector. That wrapper
 * is what getContext returns, the layout inflater is cloned onto a wrapper, and default ViewModel
 * creation goes through the DI-aware factory. Because both onAttach overloads call the same
 * guarded helpers, only the first attach builds the wrapper and injects.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BasePointTransactionHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean parentContextChecked = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BasePointTransactionHistoryFragment() {
    }

    /**
     * Passes a content layout resource id on to Fragment(int).
     */
    BasePointTransactionHistoryFragment(int i) {
        super(i);
    }

    /**
     * Creates the wrapper once; reading the fix flag here decides whether getContext may keep
     * returning it after the base context becomes null.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.parentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapper, so views it inflates can look up this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Once the volatile field is set, callers return it without locking; the inner check under
        // componentLock stops a second manager being made by a racing thread.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays as the delegate for ViewModels that DI does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: before attach, super context null and parentContextChecked false give null.
        // After attach with the flag true, a null super context still yields the cached wrapper,
        // since ensureComponentContext leaves it unchanged.
        if (super.getContext() == null && !this.parentContextChecked) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must belong to this same activity; attaching to a different one
        // fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the call, so injection runs at most once per instance, even
            // when it throws.
            this.injected = true;
            ((PointTransactionHistoryFragmentInjector) generatedComponent()).injectPointTransactionHistoryFragment((PointTransactionHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}

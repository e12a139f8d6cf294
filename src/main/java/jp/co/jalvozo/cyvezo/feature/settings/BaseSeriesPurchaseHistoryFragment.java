/*
 * Abstract fragment base that injects SeriesPurchaseHistoryFragment. Attaching builds a
 * ContextWrapper tied to this fragment, then casts the component of a lazily created
 * FragmentComponentManager to SeriesPurchaseHistoryFragmentInjector and injects once. getContext
 * returns that wrapper, the layout inflater is rebased onto a wrapper, and the default ViewModel
 * factory is wrapped for DI. The wrapper null check and the injected flag turn any second attach,
 * through either overload, into a no-op.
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

public abstract class BaseSeriesPurchaseHistoryFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile so the manager stored inside the synchronized block is seen fully built by readers
     * that never take componentLock.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean parentContextChecked = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseSeriesPurchaseHistoryFragment() {
    }

    BaseSeriesPurchaseHistoryFragment(int i) {
        super(i);
    }

    /**
     * Acts only while the wrapper is null; the fix flag comes from the base context present at
     * that moment.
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
        // Layouts inflated with the clone see a wrapper, so their views can reach this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once set, the inner one stops two
        // racing threads from each building a manager.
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
        // ViewModels not bound in the DI graph still come from the superclass factory passed here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: before any attach, null super context plus a false flag returns null. After
        // attach with the flag true, a null super context still returns the existing wrapper
        // untouched.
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
        // If a wrapper exists, its activity must be the one now attaching, or this state check
        // fails with the message shown.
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
        // Marking injected before the call keeps injection to one run, and a throwing injection is
        // not attempted again.
        if (!this.injected) {
            this.injected = true;
            ((SeriesPurchaseHistoryFragmentInjector) generatedComponent()).injectSeriesPurchaseHistoryFragment((SeriesPurchaseHistoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}

/*
 * Abstract fragment base that injects AccountInheritingSubscriptionAttentionFragment. On attach it
 * builds a ContextWrapper tied to this fragment, then asks a lazily created
 * FragmentComponentManager for its component, casts it to
 * AccountInheritingSubscriptionAttentionFragmentInjector and injects once. The same wrapper is
 * what getContext returns, the inflater is rebased onto a wrapper, and ViewModel creation is
 * routed through the DI-aware factory. Both onAttach overloads share the guards, so whichever runs
 * first does the work and the other is a no-op.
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

public abstract class BaseAccountInheritingSubscriptionAttentionFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    /**
     * Written once under componentLock and read without the lock; volatile makes the fully built
     * manager visible to other threads.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean parentContextChecked = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseAccountInheritingSubscriptionAttentionFragment() {
    }

    BaseAccountInheritingSubscriptionAttentionFragment(int i) {
        super(i);
    }

    /**
     * Only the first call with a null wrapper does anything; the fix flag is read at the same
     * moment from the then-current base context.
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
        // The returned inflater carries a wrapper, so layouts inflated here can reach this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        // First null check avoids locking on the common path; the inner check covers a thread that
        // won the race while this one waited.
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

    /**
     * Overridable hook; componentManager calls it at most once per fragment instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate for ViewModels the DI graph does not
        // supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while no base context exists and the fix flag has not enabled wrapper
        // reuse; otherwise the wrapper is created if needed and returned.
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
        // A wrapper from an earlier attach must point at this same activity; a different one fails
        // with the message given.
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
        // Marking injected first makes the check idempotent across both onAttach overloads; an
        // exception during injection leaves the flag set.
        if (!this.injected) {
            this.injected = true;
            ((AccountInheritingSubscriptionAttentionFragmentInjector) generatedComponent()).injectAccountInheritingSubscriptionAttentionFragment((AccountInheritingSubscriptionAttentionFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}

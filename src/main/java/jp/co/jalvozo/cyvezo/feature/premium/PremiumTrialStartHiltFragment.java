/*
 * Sets up Hilt for PremiumTrialStartFragment: attaching wraps the host context and then injects
 * the fragment's fields through PremiumTrialStartFragmentInjector, once per instance. The
 * component manager that supplies the component is created lazily under a lock, and the same
 * context wrapper serves getContext and the inflater for views this fragment inflates. The default
 * ViewModel factory is wrapped by Hilt's.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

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
 * Base of PremiumTrialStartFragment that sets up its Hilt component and field injection.
 */
public abstract class PremiumTrialStartHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Bound to the first host context seen; later attaches reuse it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Volatile pairs with the lock in componentManager so the lazy creation is published whole.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private boolean disableGetContext = false;
    private final Object componentLock = new Object();
    private boolean injected = false;

    PremiumTrialStartHiltFragment() {
    }

    /**
     * Creates the wrapper on first use only; it does not inject, despite its name.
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
        // The clone inflates against the Hilt wrapper, so inflated views can reach the fragment's
        // component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                // Second check under the lock: without it, two threads passing the first check
                // would each create a manager.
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
        // The injected flag turns later calls into no-ops; the explicit cast throws
        // ClassCastException unless this is a PremiumTrialStartFragment.
        if (!injected) {
            injected = true;
            ((PremiumTrialStartFragmentInjector) generatedComponent()).inject(
                    (PremiumTrialStartFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // and with it true it returns the wrapper cached at attach.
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
        // Rejects reattachment to a different activity because the wrapper still points at the
        // first one.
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
        // The context overload also wraps and injects; inject's flag keeps this from repeating the
        // injection.
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Forwards the layout id so Fragment inflates that layout as the view.
     */
    PremiumTrialStartHiltFragment(int layoutId) {
        super(layoutId);
    }
}

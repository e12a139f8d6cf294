/*
 * Gives a Hilt fragment a component without field injection. componentManager lazily builds a
 * FragmentComponentManager, generatedComponent exposes that manager's component, and
 * getDefaultViewModelProviderFactory routes view-model creation through Hilt's fragment factory.
 * The context and the layout inflater are wrapped so that lookups from this fragment go through
 * that component. Both onAttach overloads only create the context wrapper.
 */
package app.purchase.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base of the purchased-series tabs (PurchasedEpisodeListFragment, PurchasedVolumeListFragment):
 * they have no injected fields (DaggerAppComponent's inject methods for them are empty), but their
 * view models come from Hilt's view-model factory, which needs the fragment's component.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix = false;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    protected BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Creates the wrapper at most once, from the first host context it sees, and reads the
     * get-context flag from that same context.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater on each call, so that inflated views get a
        // context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets the unlocked read skip the lock once the manager exists. The
        // second check under the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null while detached, as Fragment does, unless the fix is disabled; in that case
        // the wrapper made while attached is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ensureContext();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Either overload may run first; ensureContext's null check keeps a second call from
        // replacing the wrapper.
        super.onAttach(context);
        ensureContext();
    }
}

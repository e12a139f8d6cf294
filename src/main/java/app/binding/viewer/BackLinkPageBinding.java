/*
 * Wraps a layout whose root is itself the single BackLinkPageView, so getRoot and the backLinkPage
 * field return the same object.
 */
package app.binding.viewer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jp.co.jalvozo.cyvezo.feature.viewer.BackLinkPageView;

public final class BackLinkPageBinding implements ViewBinding {

    @NonNull
    private final BackLinkPageView rootView;

    @NonNull
    public final BackLinkPageView backLinkPage;

    private BackLinkPageBinding(@NonNull BackLinkPageView rootView, @NonNull BackLinkPageView backLinkPage) {
        this.rootView = rootView;
        this.backLinkPage = backLinkPage;
    }

    public static BackLinkPageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast, not searched. A root of any other type throws ClassCastException.
        BackLinkPageView backLinkPage = (BackLinkPageView) rootView;

        return new BackLinkPageBinding((BackLinkPageView) rootView, backLinkPage);
    }

    @Override
    public BackLinkPageView getRoot() {
        return rootView;
    }
}

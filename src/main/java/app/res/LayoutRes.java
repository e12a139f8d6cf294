package app.res;

import com.torritor.cyvezo.R;

/**
 * Layouts of the list rows shared by the paged series lists.
 */
public final class LayoutRes {
    public static int loadingSection = R.layout.loading_section;

    private LayoutRes() {
    }
}

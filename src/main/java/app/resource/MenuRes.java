package app.resource;

import com.torritor.cyvezo.R;

/**
 * Menus named by screens through app.resource.
 */
public final class MenuRes {
    public static int download = R.menu.download;

    private MenuRes() {
    }
}

/*
 * Exposes the item ids of the downloads menu from R.id as static fields set at class init; the
 * private constructor keeps the class from being instantiated.
 */
package app.resource;

import com.torritor.cyvezo.R;

/**
 * Menu item ids of the downloads screen (res/menu/download.xml).
 */
public final class IdRes2 {
    public static int sort = R.id.sort;
    public static int sortByDownloadDate = R.id.sortByDownloadDate;
    public static int sortByClosingDate = R.id.sortByClosingDate;
    public static int editingStart = R.id.editingStart;
    public static int editingCancel = R.id.editingCancel;
    public static int editingDone = R.id.editingDone;

    private IdRes2() {
    }
}

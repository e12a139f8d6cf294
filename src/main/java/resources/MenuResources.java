/*
 * Exposes the options menu resource id of episode_list under a Java field name.
 */
package resources;

/**
 * Options menus.
 */
public final class MenuResources {
    public static final int episodeList = R.menu.episode_list;

    private MenuResources() {
    }
}

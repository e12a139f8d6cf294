/*
 * Re-exposes the viewer destination's navigation action ids from R.id as static fields. These
 * fields are not final, so their values are read from R when the class is first initialised.
 */
package navigation;

/** The viewer destination's action ids in res/navigation/nav_graph.xml. */
public final class NavDestinationIds {
    /**
     * Each field holds the R.id of the action with the same name, ready for
     * NavController.navigate.
     */
    public static int action_viewer_default = R.id.action_viewer_default;
    public static int action_viewer_self = R.id.action_viewer_self;
    public static int action_viewer_to_article = R.id.action_viewer_to_article;
    public static int action_viewer_to_comment_list = R.id.action_viewer_to_comment_list;
    public static int action_viewer_to_purchase = R.id.action_viewer_to_purchase;
    public static int action_viewer_to_series_detail = R.id.action_viewer_to_series_detail;
    public static int action_viewer_to_table_of_episodes = R.id.action_viewer_to_table_of_episodes;
    public static int action_viewer_to_table_of_magazine_contents = R.id.action_viewer_to_table_of_magazine_contents;
    public static int action_viewer_to_table_of_volume_contents = R.id.action_viewer_to_table_of_volume_contents;

    /**
     * The private constructor stops instances from being made; the class only carries static ids.
     */
    private NavDestinationIds() {
    }
}

package app.article;

/** Destination ids of res/navigation/nav_graph.xml named by the navigators. */
public final class IdRes2 {
    public static int articleDestinationId = R.id.article_fragment;

    private IdRes2() {
    }
}

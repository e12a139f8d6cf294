package app.navigation3;

/** Navigation graphs that deep links and notification intents are built against. */
public final class DeepLinkArgs {
    /** The app's main graph, res/navigation/nav_graph.xml (staged as an xml resource). */
    public static int DEFAULT = R.xml.nav_graph;

    private DeepLinkArgs() {
    }
}

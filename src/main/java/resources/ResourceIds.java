package resources;

/**
 * Layouts of the vertical viewer's list items.
 */
public final class ResourceIds {
    public static int imagePageItem = R.layout.item_image_page;
}

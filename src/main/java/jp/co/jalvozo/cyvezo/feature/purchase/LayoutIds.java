/*
 * Public, non-final int fields holding layout ids; the four R.layout fields key
 * DataBinderMapperImpl's tables.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

// Layout id
public final class LayoutIds {

    public static int layoutId1 = 2131492901;
    public static int layoutId2 = 2131492969;
    public static int layoutId3 = 2131492970;
    public static int layoutId4 = 2131492976;
    public static int layoutId5 = 2131492980;
    /**
     * DataBinderMapperImpl reads these once, at its class initialization, so later reassignment
     * leaves its tables unchanged.
     */
    public static int layoutRecyclerButtonPurchase = R.layout.recycler_button_purchase;
    public static int layoutRecyclerButtonPurchaseViaTicket = R.layout.recycler_button_purchase_via_ticket;
    public static int layoutRecyclerHeaderPurchaseSummary = R.layout.recycler_header_purchase_summary;
    public static int layoutRecyclerItemTicketPurchased = R.layout.recycler_item_ticket_purchased;
}

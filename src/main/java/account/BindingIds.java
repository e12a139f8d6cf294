package account;

/**
 * Data-binding field ids of the account bindings ({@code _all}: a whole-object change).
 */
public final class BindingIds {
    public static int _all = BR._all;
    public static int item = BR.item;
}

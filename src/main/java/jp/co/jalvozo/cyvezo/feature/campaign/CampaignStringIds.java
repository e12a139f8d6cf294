/*
 * Holds seven consecutive string resource id values as non-final static ints, so callers read them
 * at run time instead of inlining them.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public final class CampaignStringIds {

    public static int stringIdA = 2131951729;
    public static int stringIdB = 2131951730;
    public static int stringIdC = 2131951731;
    public static int stringIdD = 2131951732;
    public static int stringIdE = 2131951733;
    public static int stringIdF = 2131951734;
    public static int stringIdG = 2131951735;
}

/*
 * Four int constants held as literals; A and B are consecutive, as are C and D, for example
 * 2131951697 and 2131951698.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixStyleIds {
    public static int zenvelixStyleIdA = 2131951697;
    public static int zenvelixStyleIdB = 2131951698;
    public static int zenvelixStyleIdC = 2131951918;
    public static int zenvelixStyleIdD = 2131951919;
}

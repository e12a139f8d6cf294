package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixStringIds {
    /**
     * Plain int literals, unlike ZenvelixViewIds. A to D are consecutive values, for example
     * 2131492914 to 2131492917.
     */
    public static int zenvelixStringIdA = 2131492914;
    public static int zenvelixStringIdB = 2131492915;
    public static int zenvelixStringIdC = 2131492916;
    public static int zenvelixStringIdD = 2131492917;
    public static int zenvelixStringIdE = 2131492952;
    public static int zenvelixStringIdF = 2131492960;
    public static int zenvelixStringIdG = 2131492993;
    public static int zenvelixStringIdH = 2131492994;
    public static int zenvelixStringIdI = 2131492995;
}

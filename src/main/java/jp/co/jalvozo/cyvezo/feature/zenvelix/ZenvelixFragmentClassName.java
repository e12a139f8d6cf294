package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixFragmentClassName {
    /**
     * Holds the same text as ZenvelixFragmentTag.fragmentTag.
     */
    public static String fragmentClassName = "jp.co.jalvozo.cyvezo.feature.zenvelix.f0";
}

package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixFragmentTag {
    /**
     * Holds the same text as ZenvelixFragmentClassName.fragmentClassName.
     */
    public static String fragmentTag = "jp.co.jalvozo.cyvezo.feature.zenvelix.f0";
}

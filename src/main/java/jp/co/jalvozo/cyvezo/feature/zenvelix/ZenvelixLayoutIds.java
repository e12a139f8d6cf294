package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixLayoutIds {
    /**
     * Int literal rather than an R reference, so its value does not follow resource renumbering.
     */
    public static int zenvelixLayoutId = 2131165280;
}

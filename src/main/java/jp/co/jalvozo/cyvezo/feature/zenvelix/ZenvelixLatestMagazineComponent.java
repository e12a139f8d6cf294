package jp.co.jalvozo.cyvezo.feature.zenvelix;

public interface ZenvelixLatestMagazineComponent {
    /**
     * ZenvelixLatestMagazineFragmentBase.inject casts its generated component to this type.
     */
    void injectZenvelixLatestMagazineFragment(ZenvelixLatestMagazineFragment zenvelixLatestMagazineFragment);
}

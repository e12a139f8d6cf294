/*
 * Injection entry that ZenvelixFreeMagazineFragmentBase.inject calls with the fragment cast to
 * ZenvelixFreeMagazineFragment.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix;

public interface ZenvelixFreeMagazineComponent {
    void injectZenvelixFreeMagazineFragment(ZenvelixFreeMagazineFragment zenvelixFreeMagazineFragment);
}

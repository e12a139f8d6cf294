package jp.co.jalvozo.cyvezo.feature.zenvelix;

/**
 * The generated component implements this, and ZenvelixFragmentBase.inject casts its component to
 * this type.
 */
public interface ZenvelixComponent {

    void injectZenvelixFragment(ZenvelixFragment zenvelixFragment);

}

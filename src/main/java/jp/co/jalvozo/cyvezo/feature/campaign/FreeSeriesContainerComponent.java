/*
 * Injection entry that FreeSeriesFragmentBase.inject calls on its generated component with a
 * FreeSeriesContainerFragment.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public interface FreeSeriesContainerComponent {
    void injectFreeSeriesContainer(FreeSeriesContainerFragment freeSeriesContainerFragment);
}

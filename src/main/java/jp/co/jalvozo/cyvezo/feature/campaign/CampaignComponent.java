/*
 * Injection entry point that CampaignFragmentBase.inject calls on its generated component, passing
 * an AllGenresFragment.
 */
package jp.co.jalvozo.cyvezo.feature.campaign;

public interface CampaignComponent {

    void injectCampaign(AllGenresFragment allGenresFragment);
}

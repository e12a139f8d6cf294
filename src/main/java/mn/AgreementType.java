package mn;

import reward.R;

/**
 * Layouts of the rewarded-ad dialogs.
 */
public final class AgreementType {
  public static final int rewardedAdLoadingDialog = R.layout.fragment_rewarded_ad_loading_dialog;

  private AgreementType() {
  }
}

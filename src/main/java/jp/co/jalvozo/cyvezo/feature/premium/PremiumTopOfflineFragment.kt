package jp.co.jalvozo.cyvezo.feature.premium

import androidx.fragment.app.Fragment

/**
 * The premium tab's page while the account cannot be loaded for lack of a network (PremiumFragment
 * shows it for PremiumPage.OfflineTop): a notice that downloaded magazines can still be read.
 */
class PremiumTopOfflineFragment : Fragment(R.layout.fragment_premium_top_offline)

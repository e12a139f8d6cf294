/*
 * Five page states, listed with Initialized first, so its ordinal is zero.
 */
package com.torritor.cyvezo.presentation.premium.view

enum class PremiumPage {
  Initialized, StartPage, PremiumTop, OfflineTop, ThanksPage
}

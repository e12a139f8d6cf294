/*
 * Sealed interface with one case, RequireReAgreement, which carries a version string.
 */
package com.torritor.cyvezo.presentation.premium.view

sealed interface FinishReadingSection {
  data class RequireReAgreement(val version: String) : FinishReadingSection
}

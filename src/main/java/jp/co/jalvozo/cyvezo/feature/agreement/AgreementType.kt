/*
 * The two modes the agreement screen can be opened in.
 */
package jp.co.jalvozo.cyvezo.feature.agreement

enum class AgreementType {
    INITIAL,
    RE_AGREEMENT,
}

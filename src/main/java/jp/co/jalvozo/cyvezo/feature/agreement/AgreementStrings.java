/*
 * Gathers the terms agreement screen's string resource ids in one class, so callers read
 * AgreementStrings fields instead of R.string. Each field holds an int resource id, not the text.
 */
package jp.co.jalvozo.cyvezo.feature.agreement;

import com.torritor.cyvezo.R;

/** String resources of the terms agreement screen. */
public final class AgreementStrings {
    public static int title = R.string.agreement_title;
    public static int close = R.string.agreement_close;
    public static int terms = R.string.agreement_terms;
    public static int reAgreementDescription = R.string.agreement_re_agreement_description;
    public static int description = R.string.agreement_description;
    public static int agreed = R.string.agreement_agreed;
    public static int notAgreed = R.string.agreement_not_agreed;
    public static int submitNote = R.string.agreement_submit_note;
    public static int submit = R.string.agreement_submit;
    public static int textButtonLabel = R.string.agreement_text_button_label;
    public static int buttonLabel = R.string.agreement_button_label;

    /**
     * Private so the class is never instantiated; it only holds static ids.
     */
    private AgreementStrings() {
    }
}

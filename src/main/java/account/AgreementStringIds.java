/*
 * Holds the string resource ids of the sign-up screens as static ints, each copied from the
 * R.string entry of the same name when the class is first initialized. The fields are not final,
 * so they are not compile-time constants. They can't serve as switch case labels or annotation
 * values, and callers read them at run time.
 */
package account;

/**
 * String ids of the sign-up screens (agreement rows, sign-up bonus banner, sign-up promotion),
 * named through account.AgreementStringIds.
 */
public final class AgreementStringIds {
    /**
     * The first seven fields share no prefix. The rest are grouped by prefix (header, steps,
     * freeMembership, myListRegistration and myList, signUpBonus), and field order has no effect
     * because each field is read by name.
     */
    public static int signUp = R.string.signUp;
    public static int hide = R.string.hide;
    public static int termsOfUse = R.string.termsOfUse;
    public static int privacyPolicy = R.string.privacyPolicy;
    public static int notice = R.string.notice;
    public static int checkedLabel = R.string.checkedLabel;
    public static int uncheckedLabel = R.string.uncheckedLabel;
    public static int headerTitle = R.string.headerTitle;
    public static int headerBonusDescription = R.string.headerBonusDescription;
    public static int bonusPointAmount = R.string.bonusPointAmount;
    public static int stepsTitle = R.string.stepsTitle;
    public static int stepsSubtitle = R.string.stepsSubtitle;
    public static int firstStep = R.string.firstStep;
    public static int secondStep = R.string.secondStep;
    public static int stepsCompletion = R.string.stepsCompletion;
    public static int stepsBonusPrefix = R.string.stepsBonusPrefix;
    public static int stepsBonusDescription = R.string.stepsBonusDescription;
    public static int registerButtonLabel = R.string.registerButtonLabel;
    public static int freeMembershipTitle = R.string.freeMembershipTitle;
    public static int freeMembershipCardTitle = R.string.freeMembershipCardTitle;
    public static int freeMembershipFirstFeature = R.string.freeMembershipFirstFeature;
    public static int freeMembershipSecondFeature = R.string.freeMembershipSecondFeature;
    public static int freeMembershipBonusLabel = R.string.freeMembershipBonusLabel;
    public static int myListRegistrationTitle = R.string.myListRegistrationTitle;
    public static int myListRegistrationSubtitle = R.string.myListRegistrationSubtitle;
    public static int myListDescription = R.string.myListDescription;
    public static int myListDescriptionEmphasis = R.string.myListDescriptionEmphasis;
    public static int signUpBonusTitle = R.string.signUpBonusTitle;
    public static int signUpBonusPrefix = R.string.signUpBonusPrefix;
    public static int signUpBonusPoints = R.string.signUpBonusPoints;

    /**
     * The private constructor keeps the class from being instantiated, so it only holds static
     * fields.
     */
    private AgreementStringIds() {
    }
}

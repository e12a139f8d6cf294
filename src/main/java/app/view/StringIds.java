/*
 * Static int fields for strings. A long run of numbered fields holds literal integers equal to
 * their name suffixes, then named fields copy R.string values when the class initializes. Each
 * value belongs with a string lookup such as Context.getString. None are final, so they cannot be
 * switch case labels, and any assignment elsewhere changes what later readers see.
 */
package app.view;

public final class StringIds {

    /**
     * Numbered fields are plain literals with no link to R, listed in ascending order. They keep
     * these numbers whatever R holds.
     */
    public static int string_2131951653 = 2131951653;

    public static int string_2131951654 = 2131951654;

    public static int string_2131951655 = 2131951655;

    public static int string_2131951669 = 2131951669;

    public static int string_2131951688 = 2131951688;

    public static int string_2131951738 = 2131951738;

    public static int string_2131951739 = 2131951739;

    public static int string_2131951744 = 2131951744;

    public static int string_2131951745 = 2131951745;

    public static int string_2131951746 = 2131951746;

    public static int string_2131951747 = 2131951747;

    public static int string_2131951748 = 2131951748;

    public static int string_2131951749 = 2131951749;

    public static int string_2131951750 = 2131951750;

    public static int string_2131951758 = 2131951758;

    public static int string_2131951787 = 2131951787;

    public static int string_2131951788 = 2131951788;

    public static int string_2131951789 = 2131951789;

    public static int string_2131951794 = 2131951794;

    public static int string_2131951810 = 2131951810;

    public static int string_2131951811 = 2131951811;

    /**
     * 2131951814 to 2131951821 form an unbroken run of eight fields.
     */
    public static int string_2131951814 = 2131951814;

    public static int string_2131951815 = 2131951815;

    public static int string_2131951816 = 2131951816;

    public static int string_2131951817 = 2131951817;

    public static int string_2131951818 = 2131951818;

    public static int string_2131951819 = 2131951819;

    public static int string_2131951820 = 2131951820;

    public static int string_2131951821 = 2131951821;

    public static int string_2131951827 = 2131951827;

    public static int string_2131951828 = 2131951828;

    public static int string_2131951836 = 2131951836;

    public static int string_2131951847 = 2131951847;

    public static int string_2131951863 = 2131951863;

    public static int string_2131951864 = 2131951864;

    public static int string_2131951870 = 2131951870;

    public static int string_2131951884 = 2131951884;

    public static int string_2131951892 = 2131951892;

    public static int string_2131951893 = 2131951893;

    public static int string_2131951898 = 2131951898;

    public static int string_2131951899 = 2131951899;

    public static int string_2131951900 = 2131951900;

    public static int string_2131951901 = 2131951901;

    public static int string_2131951902 = 2131951902;

    public static int string_2131951903 = 2131951903;

    public static int string_2131951911 = 2131951911;

    public static int string_2131951912 = 2131951912;

    public static int string_2131951913 = 2131951913;

    public static int string_2131951914 = 2131951914;

    public static int string_2131951916 = 2131951916;

    public static int string_2131951930 = 2131951930;

    public static int string_2131951937 = 2131951937;

    public static int string_2131951939 = 2131951939;

    public static int string_2131951942 = 2131951942;

    public static int string_2131951947 = 2131951947;

    public static int string_2131951950 = 2131951950;

    public static int string_2131951953 = 2131951953;

    public static int string_2131951956 = 2131951956;

    public static int string_2131951959 = 2131951959;

    public static int string_2131951962 = 2131951962;

    public static int string_2131951965 = 2131951965;

    public static int string_2131951967 = 2131951967;

    public static int string_2131951968 = 2131951968;

    public static int string_2131951975 = 2131951975;

    public static int string_2131951976 = 2131951976;

    public static int string_2131951978 = 2131951978;

    public static int string_2131951982 = 2131951982;

    public static int string_2131951984 = 2131951984;

    public static int string_2131951985 = 2131951985;

    public static int string_2131951991 = 2131951991;

    public static int string_2131951992 = 2131951992;

    public static int string_2131951995 = 2131951995;

    public static int string_2131951997 = 2131951997;

    public static int string_2131951998 = 2131951998;

    public static int string_2131951999 = 2131951999;

    public static int string_2131952001 = 2131952001;

    public static int string_2131952012 = 2131952012;

    public static int string_2131952013 = 2131952013;

    public static int string_2131952014 = 2131952014;

    public static int string_2131952016 = 2131952016;

    public static int string_2131952017 = 2131952017;

    public static int string_2131952018 = 2131952018;

    public static int string_2131952019 = 2131952019;

    public static int string_2131952021 = 2131952021;

    public static int string_2131952022 = 2131952022;

    public static int string_2131952024 = 2131952024;

    public static int string_2131952028 = 2131952028;

    public static int string_2131952029 = 2131952029;

    public static int string_2131952031 = 2131952031;

    public static int string_2131952032 = 2131952032;

    public static int string_2131952034 = 2131952034;

    public static int string_2131952035 = 2131952035;

    public static int string_2131952039 = 2131952039;

    public static int string_2131952042 = 2131952042;

    public static int string_2131952043 = 2131952043;

    public static int string_2131952044 = 2131952044;

    public static int string_2131952046 = 2131952046;

    public static int string_2131952048 = 2131952048;

    public static int string_2131952049 = 2131952049;

    public static int string_2131952050 = 2131952050;

    public static int string_2131952051 = 2131952051;

    public static int string_2131952052 = 2131952052;

    public static int string_2131952053 = 2131952053;

    public static int string_2131952055 = 2131952055;

    public static int string_2131952059 = 2131952059;

    public static int string_2131952066 = 2131952066;

    public static int string_2131952068 = 2131952068;

    public static int string_2131952069 = 2131952069;

    public static int string_2131952081 = 2131952081;

    public static int string_2131952084 = 2131952084;

    public static int string_2131952085 = 2131952085;

    public static int string_2131952086 = 2131952086;

    public static int string_2131952087 = 2131952087;

    public static int string_2131952089 = 2131952089;

    public static int string_2131952094 = 2131952094;

    public static int string_2131952095 = 2131952095;

    public static int string_2131952097 = 2131952097;

    public static int string_2131952104 = 2131952104;

    public static int string_2131952106 = 2131952106;

    public static int string_2131952107 = 2131952107;

    public static int string_2131952115 = 2131952115;

    public static int string_2131952118 = 2131952118;

    public static int string_2131952212 = 2131952212;

    public static int string_2131952236 = 2131952236;

    public static int string_2131952237 = 2131952237;

    public static int string_2131952238 = 2131952238;

    public static int string_2131952239 = 2131952239;

    public static int string_2131952240 = 2131952240;

    public static int string_2131952242 = 2131952242;

    public static int string_2131952243 = 2131952243;

    public static int string_2131952246 = 2131952246;

    public static int string_2131952247 = 2131952247;

    public static int string_2131952248 = 2131952248;

    public static int string_2131952249 = 2131952249;

    public static int string_2131952251 = 2131952251;

    public static int string_2131952254 = 2131952254;

    public static int string_2131952255 = 2131952255;

    public static int string_2131952256 = 2131952256;

    public static int string_2131952263 = 2131952263;

    public static int string_2131952265 = 2131952265;

    public static int string_2131952270 = 2131952270;

    public static int string_2131952271 = 2131952271;

    public static int string_2131952275 = 2131952275;

    public static int string_2131952278 = 2131952278;

    public static int string_2131952284 = 2131952284;

    public static int string_2131952285 = 2131952285;

    public static int string_2131952290 = 2131952290;

    public static int string_2131952292 = 2131952292;

    /**
     * 2131952295 to 2131952304 form an unbroken run of ten fields.
     */
    public static int string_2131952295 = 2131952295;

    public static int string_2131952296 = 2131952296;

    public static int string_2131952297 = 2131952297;

    public static int string_2131952298 = 2131952298;

    public static int string_2131952299 = 2131952299;

    public static int string_2131952300 = 2131952300;

    public static int string_2131952301 = 2131952301;

    public static int string_2131952302 = 2131952302;

    public static int string_2131952303 = 2131952303;

    public static int string_2131952304 = 2131952304;

    public static int string_2131952310 = 2131952310;

    public static int string_2131952322 = 2131952322;

    public static int string_2131952323 = 2131952323;

    public static int string_2131952324 = 2131952324;

    public static int string_2131952325 = 2131952325;

    /**
     * 2131952328 to 2131952334 form an unbroken run of seven fields.
     */
    public static int string_2131952328 = 2131952328;

    public static int string_2131952329 = 2131952329;

    public static int string_2131952330 = 2131952330;

    public static int string_2131952331 = 2131952331;

    public static int string_2131952332 = 2131952332;

    public static int string_2131952333 = 2131952333;

    public static int string_2131952334 = 2131952334;

    public static int string_2131952351 = 2131952351;

    public static int string_2131952356 = 2131952356;

    public static int string_2131952451 = 2131952451;

    public static int string_2131952461 = 2131952461;

    public static int string_2131952467 = 2131952467;

    public static int string_2131952468 = 2131952468;

    public static int string_2131952472 = 2131952472;

    public static int string_2131952473 = 2131952473;

    public static int string_2131952474 = 2131952474;

    public static int string_2131952477 = 2131952477;

    public static int string_2131952478 = 2131952478;

    public static int string_2131952479 = 2131952479;

    public static int string_2131952491 = 2131952491;

    public static int string_2131952492 = 2131952492;

    public static int string_2131952493 = 2131952493;

    public static int string_2131952497 = 2131952497;

    public static int string_2131952498 = 2131952498;

    public static int string_2131952503 = 2131952503;

    public static int string_2131952528 = 2131952528;

    public static int string_2131952533 = 2131952533;

    public static int string_2131952595 = 2131952595;

    /**
     * 2131952608 to 2131952613 form an unbroken run of six fields.
     */
    public static int string_2131952608 = 2131952608;

    public static int string_2131952609 = 2131952609;

    public static int string_2131952610 = 2131952610;

    public static int string_2131952611 = 2131952611;

    public static int string_2131952612 = 2131952612;

    public static int string_2131952613 = 2131952613;

    public static int string_2131952747 = 2131952747;

    public static int string_2131952750 = 2131952750;

    public static int string_2131952763 = 2131952763;

    // Semantic names that callers use, each the app resource of that name.

    public static int CHANNEL_DESCRIPTION = R.string.CHANNEL_DESCRIPTION;

    /**
     * The named fields are assigned in declaration order during class initialization, which the
     * first access to any member of StringIds triggers. CHANNEL_DESCRIPTION, CHANNEL_ID and
     * CHANNEL_NAME are three separate strings under one prefix.
     */
    public static int CHANNEL_ID = R.string.CHANNEL_ID;

    public static int CHANNEL_NAME = R.string.CHANNEL_NAME;

    /**
     * Error texts are spread over distinct resources: UnexpectedError, apiError, errorMessage,
     * error_message, fallback_error_msg, loadError, load_error_message, networkError and
     * networkErrorMessage. Each field reads its own entry, so editing one text leaves the others
     * unchanged.
     */
    public static int UnexpectedError = R.string.UnexpectedError;

    public static int about = R.string.about;

    public static int aboutTicket = R.string.aboutTicket;

    /**
     * account, accountInheritingTitle, accountRegistrationTitle, accountTransfer, account_label
     * and my_account further down are six separate strings.
     */
    public static int account = R.string.account;

    public static int accountInheritingTitle = R.string.accountInheritingTitle;

    public static int accountRegistrationTitle = R.string.accountRegistrationTitle;

    public static int accountTransfer = R.string.accountTransfer;

    public static int account_label = R.string.account_label;

    public static int activity_premium_top_toolbar = R.string.activity_premium_top_toolbar;

    public static int addToMyList = R.string.addToMyList;

    public static int advertised_series_title = R.string.advertised_series_title;

    public static int apiError = R.string.apiError;

    /**
     * appName and app_name are separate fields on separate R.string entries. The same holds for
     * privacyPolicy and privacy_policy, termsOfUse and terms_of_use, errorMessage and
     * error_message, and ticketAvailable and ticket_available. Their texts can differ, so keep to
     * the one a screen already uses.
     */
    public static int appName = R.string.appName;

    public static int app_name = R.string.app_name;

    public static int back = R.string.back;

    public static int back_number_header_favorite = R.string.back_number_header_favorite;

    public static int badgeLabel = R.string.badgeLabel;

    public static int button_label_register = R.string.button_label_register;

    public static int button_like = R.string.button_like;

    public static int cancel = R.string.cancel;

    public static int change_email_address = R.string.change_email_address;

    public static int change_password = R.string.change_password;

    public static int clearCache = R.string.clearCache;

    public static int clearCacheDescription = R.string.clearCacheDescription;

    public static int close = R.string.close;

    public static int comment = R.string.comment;

    public static int commentListButtonText = R.string.commentListButtonText;

    public static int commentListWrittenBody = R.string.commentListWrittenBody;

    public static int contact = R.string.contact;

    public static int copyrightFormat = R.string.copyrightFormat;

    public static int countEmpty = R.string.countEmpty;

    public static int countFormat = R.string.countFormat;

    public static int countLabel = R.string.countLabel;

    public static int current_plan = R.string.current_plan;

    /**
     * deleteAllHistory, deleteConfirmMessage, deleteConfirmTitle and downloadedDeleteMessage below
     * are four separate strings.
     */
    public static int deleteAllHistory = R.string.deleteAllHistory;

    public static int deleteConfirmMessage = R.string.deleteConfirmMessage;

    public static int deleteConfirmTitle = R.string.deleteConfirmTitle;

    public static int description_what_is_this = R.string.description_what_is_this;

    public static int dialogPositive = R.string.dialogPositive;

    public static int download = R.string.download;

    public static int downloadedDeleteMessage = R.string.downloadedDeleteMessage;

    /**
     * dralaTecActive and dralaTecReady are two separate strings. ColorIds.dralaTec, with a related
     * name, is a drawable.
     */
    public static int dralaTecActive = R.string.dralaTecActive;

    public static int dralaTecReady = R.string.dralaTecReady;

    public static int emailAppNotFound = R.string.emailAppNotFound;

    public static int empty_series_author_source_message = R.string.empty_series_author_source_message;

    public static int episode_list_tab = R.string.episode_list_tab;

    public static int errorButtonText = R.string.errorButtonText;

    public static int errorMessage = R.string.errorMessage;

    public static int error_message = R.string.error_message;

    public static int eventTicket = R.string.eventTicket;

    public static int externalTransmissionRules = R.string.externalTransmissionRules;

    public static int failedSetupMessage = R.string.failedSetupMessage;

    public static int fallback_error_msg = R.string.fallback_error_msg;

    public static int faq = R.string.faq;

    public static int freeSerialEpisodeLabel = R.string.freeSerialEpisodeLabel;

    public static int freeSerialEpisodeSectionTitle = R.string.freeSerialEpisodeSectionTitle;

    public static int freeStatusLabel = R.string.freeStatusLabel;

    public static int helpTitle = R.string.helpTitle;

    public static int history = R.string.history;

    public static int information = R.string.information;

    public static int inviteCode = R.string.inviteCode;

    public static int item_description_subscription = R.string.item_description_subscription;

    /**
     * kandokuPointGet and kandokuPointGetAmount are separate strings.
     */
    public static int kandokuPointGet = R.string.kandokuPointGet;

    public static int kandokuPointGetAmount = R.string.kandokuPointGetAmount;

    public static int label_preferences = R.string.label_preferences;

    public static int latestMagazineTitle = R.string.latestMagazineTitle;

    public static int likeMessageHighlight = R.string.likeMessageHighlight;

    public static int link_to_help = R.string.link_to_help;

    public static int loadError = R.string.loadError;

    public static int load_error_message = R.string.load_error_message;

    public static int magazineSelectionTitle = R.string.magazineSelectionTitle;

    /**
     * The menuTitle fields are each separate strings. These are AddToMyList, Back, Default,
     * Settings and Share here, and RemoveFromMyList, SeriesDetail and Purchase near the end.
     */
    public static int menuTitleAddToMyList = R.string.menuTitleAddToMyList;

    public static int menuTitleBack = R.string.menuTitleBack;

    public static int menuTitleDefault = R.string.menuTitleDefault;

    public static int menuTitleSettings = R.string.menuTitleSettings;

    public static int menuTitleShare = R.string.menuTitleShare;

    /**
     * myListAdded and myListRegistered are distinct strings, and so is addToMyList above.
     */
    public static int myListAdded = R.string.myListAdded;

    public static int myListRegistered = R.string.myListRegistered;

    public static int my_account = R.string.my_account;

    public static int networkError = R.string.networkError;

    public static int networkErrorMessage = R.string.networkErrorMessage;

    public static int newEpisode = R.string.newEpisode;

    public static int option_unsubscribe = R.string.option_unsubscribe;

    public static int pageLabel = R.string.pageLabel;

    public static int page_number_format = R.string.page_number_format;

    public static int pickupSeries = R.string.pickupSeries;

    public static int plan_premium_label = R.string.plan_premium_label;

    public static int plan_standard_label = R.string.plan_standard_label;

    public static int pointCountFormat = R.string.pointCountFormat;

    public static int pointTransactionButtonLabel = R.string.pointTransactionButtonLabel;

    public static int point_transaction_history_title = R.string.point_transaction_history_title;

    public static int premium = R.string.premium;

    public static int premiumCourseFormat = R.string.premiumCourseFormat;

    public static int premium_more = R.string.premium_more;

    public static int price = R.string.price;

    public static int privacyPolicy = R.string.privacyPolicy;

    public static int privacy_policy = R.string.privacy_policy;

    /**
     * purchaseHistoryTitle, purchasePoint, purchasePointAndBonusHistory and purchaseSeriesHistory
     * are separate strings. So are series_purchase_history_button_label,
     * pointTransactionButtonLabel and point_transaction_history_title.
     */
    public static int purchaseHistoryTitle = R.string.purchaseHistoryTitle;

    public static int purchasePoint = R.string.purchasePoint;

    public static int purchasePointAndBonusHistory = R.string.purchasePointAndBonusHistory;

    public static int purchaseSeriesHistory = R.string.purchaseSeriesHistory;

    /**
     * purchased here is an R.string value. ColorIds and DrawableIds have fields of the same name
     * read from R.color and R.drawable, so the three are not interchangeable.
     */
    public static int purchased = R.string.purchased;

    /**
     * rate_prompt and supporter_prompt each come as a title, body and button triple of separate
     * strings.
     */
    public static int rate_prompt_body = R.string.rate_prompt_body;

    public static int rate_prompt_button = R.string.rate_prompt_button;

    public static int rate_prompt_title = R.string.rate_prompt_title;

    public static int readStatusLabel = R.string.readStatusLabel;

    public static int recommend = R.string.recommend;

    public static int recommended_series_title = R.string.recommended_series_title;

    public static int registrationDialogMessage = R.string.registrationDialogMessage;

    public static int registrationDialogTitle = R.string.registrationDialogTitle;

    public static int registration_primary_helper = R.string.registration_primary_helper;

    public static int registration_secondary_helper = R.string.registration_secondary_helper;

    /**
     * reloadButton, reload_action_message, retry, retry_action_message and undo_action_message are
     * each their own entry.
     */
    public static int reloadButton = R.string.reloadButton;

    public static int reload_action_message = R.string.reload_action_message;

    public static int request_invoice = R.string.request_invoice;

    public static int retry = R.string.retry;

    public static int retry_action_message = R.string.retry_action_message;

    public static int sctLawNotation = R.string.sctLawNotation;

    public static int searchEmptyMessage = R.string.searchEmptyMessage;

    public static int search_hint = R.string.search_hint;

    public static int sectionHeading = R.string.sectionHeading;

    public static int serialFinished = R.string.serialFinished;

    public static int series_purchase_history_button_label = R.string.series_purchase_history_button_label;

    /**
     * settingsDescription, settingsLabel, settingsTitle, settings_category_feedback,
     * settings_item_description, settings_item_title and label_preferences are all separate
     * strings.
     */
    public static int settingsDescription = R.string.settingsDescription;

    public static int settingsLabel = R.string.settingsLabel;

    public static int settingsTitle = R.string.settingsTitle;

    public static int settings_category_feedback = R.string.settings_category_feedback;

    /**
     * The settings_contact fields hold separate strings for body, email address, no-mail-app
     * message and subject. emailAppNotFound above is a further, distinct string.
     */
    public static int settings_contact_body = R.string.settings_contact_body;

    public static int settings_contact_email_address = R.string.settings_contact_email_address;

    public static int settings_contact_no_mail_app = R.string.settings_contact_no_mail_app;

    public static int settings_contact_subject = R.string.settings_contact_subject;

    public static int settings_item_description = R.string.settings_item_description;

    public static int settings_item_title = R.string.settings_item_title;

    public static int share_via = R.string.share_via;

    /**
     * The signUpPromotion prefix covers five separate strings here, plus signUpPromotionSeeDetail
     * at the end of the class.
     */
    public static int signUpPromotionOutlinedButton = R.string.signUpPromotionOutlinedButton;

    public static int signUpPromotionPoints = R.string.signUpPromotionPoints;

    public static int signUpPromotionPrimaryButton = R.string.signUpPromotionPrimaryButton;

    public static int signUpPromotionSecondaryButton = R.string.signUpPromotionSecondaryButton;

    public static int signUpPromotionTitle = R.string.signUpPromotionTitle;

    public static int subscription_label = R.string.subscription_label;

    public static int suggestionLoginText = R.string.suggestionLoginText;

    public static int support = R.string.support;

    public static int supporter_prompt_body = R.string.supporter_prompt_body;

    public static int supporter_prompt_button = R.string.supporter_prompt_button;

    public static int supporter_prompt_title = R.string.supporter_prompt_title;

    public static int tableOfContents = R.string.tableOfContents;

    public static int termsOfUse = R.string.termsOfUse;

    public static int terms_of_use = R.string.terms_of_use;

    /**
     * ticketAvailable, ticketCharged, ticketCharging, ticketLabel, ticketUncharged, ticketUsed,
     * ticket_available and ticketUnit near the end are each their own entry. ticketCharging and
     * ticketUncharged share names with ColorIds fields that read R.drawable and R.color.
     */
    public static int ticketAvailable = R.string.ticketAvailable;

    public static int ticketCharged = R.string.ticketCharged;

    public static int ticketCharging = R.string.ticketCharging;

    public static int ticketLabel = R.string.ticketLabel;

    public static int ticketUncharged = R.string.ticketUncharged;

    public static int ticketUsed = R.string.ticketUsed;

    public static int ticket_available = R.string.ticket_available;

    public static int title_settings_contact = R.string.title_settings_contact;

    public static int undo_action_message = R.string.undo_action_message;

    public static int up_label = R.string.up_label;

    public static int versionFormat = R.string.versionFormat;

    /**
     * Six viewer_ fields cover next and previous for episode, magazine and volume, with a separate
     * string for each direction and kind.
     */
    public static int viewer_next_episode = R.string.viewer_next_episode;

    public static int viewer_next_magazine = R.string.viewer_next_magazine;

    public static int viewer_next_volume = R.string.viewer_next_volume;

    public static int viewer_prev_episode = R.string.viewer_prev_episode;

    public static int viewer_prev_magazine = R.string.viewer_prev_magazine;

    public static int viewer_prev_volume = R.string.viewer_prev_volume;

    public static int volumeContentsLabel = R.string.volumeContentsLabel;

    public static int volumeIndexDetailFormat = R.string.volumeIndexDetailFormat;

    public static int volumeSectionTitle = R.string.volumeSectionTitle;

    public static int volume_list_tab = R.string.volume_list_tab;

    /**
     * From primaryLabel to the end, fields fall outside the alphabetical order of the named list
     * above. Order has no effect on values.
     */
    public static int primaryLabel = R.string.primaryLabel;

    public static int secondaryLabel = R.string.secondaryLabel;
    /**
     * ticketUnit and pointUnit are separate strings.
     */
    public static int ticketUnit = R.string.ticketUnit;
    public static int pointUnit = R.string.pointUnit;

    public static int menuTitleRemoveFromMyList = R.string.menuTitleRemoveFromMyList;

    public static int menuTitleSeriesDetail = R.string.menuTitleSeriesDetail;

    public static int menuTitlePurchase = R.string.menuTitlePurchase;

    /**
     * volumeCount is a distinct string from volumeContentsLabel, volumeSectionTitle and
     * volumeIndexDetailFormat.
     */
    public static int volumeCount = R.string.volumeCount;

    public static int signUpPromotionSeeDetail = R.string.signUpPromotionSeeDetail;
}

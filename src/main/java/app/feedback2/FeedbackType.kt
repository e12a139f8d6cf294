/*
 * Lists the feedback categories a user can pick, each holding the string resource id of its title,
 * which titleRes returns.
 */
package app.feedback2

import app.common.strings.StringIds

enum class FeedbackType(val title: Int) {
    QUESTION(StringIds.feedback_type_title_question),
    REQUEST(StringIds.feedback_type_title_request),
    BUG_REPORT(StringIds.feedback_type_title_bug_report),
    OTHER(StringIds.feedback_type_title_other);

    /** The reason's title string resource. */
    val titleRes: Int get() = title
}

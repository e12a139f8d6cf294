/*
 * Lists the server error codes the app recognises, each matched to its exact string by find.
 */
package api.error

enum class ErrorCode(
    val errorCode: String,
) {
    UNKNOWN(""),

    MISSING_SESSION_TOKEN("MISSING_SESSION_TOKEN"),

    INVALID_EMAIL_ADDRESS_OR_PASSWORD("INVALID_EMAIL_ADDRESS_OR_PASSWORD"),

    EMAIL_ADDRESS_ALREADY_USED("EMAIL_ADDRESS_ALREADY_USED"),

    APP_TOKEN_IS_ALREADY_LINKED("APP_TOKEN_IS_ALREADY_LINKED"),

    NO_FOUND_USER_LOGIN_SESSION("NO_FOUND_USER_LOGIN_SESSION"),

    NO_FOUND_USER_ACCOUNT("NO_FOUND_USER_ACCOUNT"),

    NOT_PURCHASED("NOT_PURCHASED"),

    INVALID_TOKEN("INVALID_TOKEN"),

    ;

    /**
     * Scans the entries in declaration order and takes the first whose string equals the argument,
     * so of two entries with the same string, the earlier one would win.
     */
    companion object {
        // Falls back to UNKNOWN when no entry carries the given code.
        fun find(errorCode: String): ErrorCode = entries.firstOrNull { it.errorCode == errorCode } ?: UNKNOWN
    }

}

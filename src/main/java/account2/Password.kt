/*
 * Validates a password string against an ordered set of rules, and the first rule that fails
 * throws IllegalPasswordException carrying itself, whose describe gives a localized message.
 */
package account2

import android.content.Context
import app.common.strings.StringIds
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException
import java.util.regex.Pattern

/**
 * Not a data class, so the text is not shown by toString, and equality is by identity.
 */
class Password(private val text: String) {
    fun validate() = PasswordRule.validate(text)

    enum class PasswordRule(val message: String) {
        // Checked first, so an empty password or one with a space fails here before the length
        // rules, e.g. "abc def" reports this rule, not TOO_SHORT.
        CONTAINS_INVALID_CHARACTER("Contains invalid characters") {
            override fun validate(password: String) {
                if (!passwordPattern.matcher(password).matches())
                    throw IllegalPasswordException(this)
            }
            override fun describe(context: Context): String =
                context.getString(StringIds.errorPasswordInvalidCharacter)
        },
        TOO_SHORT("Password is too short") {
            override fun validate(password: String) {
                if (password.length < 8)
                    throw IllegalPasswordException(this)
            }
            override fun describe(context: Context): String =
                context.getString(StringIds.errorPasswordTooShort, 8)
        },
        TOO_LONG("Password is too long") {
            override fun validate(password: String) {
                if (password.length > 64)
                    throw IllegalPasswordException(this)
            }
            override fun describe(context: Context): String =
                context.getString(StringIds.errorPasswordTooLong, 64)
        };

        abstract fun validate(password: String)
        abstract fun describe(context: Context): String

        companion object {
            /**
             * Accepts only one or more printable ASCII characters from '!' to '~', which excludes
             * spaces, tabs and non-ASCII letters.
             */
            private val passwordPattern = Pattern.compile("^[!-~]+$")

            // Runs every rule in order; the first failing rule throws.
            fun validate(password: String) = PasswordRule.entries.forEach { it.validate(password) }
        }
    }
}

/*
 * Validates an email address string against an ordered set of rules, each of which throws
 * IllegalEmailAddressException carrying the failing rule, so a caller can turn that rule into a
 * localized message through describe.
 */
package account2

import android.content.Context
import app.common.strings.StringIds
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import java.util.regex.Pattern

data class EmailAddress(val text: String) {
    fun validate() = EmailAddressRule.validate(text)

    enum class EmailAddressRule(val message: String) {
        // Declared first, so an address that is both malformed and over 255 characters reports
        // this rule rather than TOO_LONG.
        INVALID_PATTERN("Address is not an email address") {
            override fun validate(email: String) {
                if (!emailPattern.matcher(email).matches())
                    throw IllegalEmailAddressException(this)
            }
            override fun describe(context: Context): String =
                context.getString(StringIds.errorEmailInvalid)
        },
        TOO_LONG("Address is too long") {
            // The pattern allows a local part of up to 256 characters, so a 256-character local
            // part plus "@a.b" (260 in total) passes the pattern but fails here.
            override fun validate(email: String) {
                if (email.length > 255)
                    throw IllegalEmailAddressException(this)
            }
            override fun describe(context: Context): String =
                context.getString(StringIds.errorEmailTooLong, 255)
        };

        abstract fun validate(email: String)
        abstract fun describe(context: Context): String

        companion object {
            private val emailPattern = Pattern
                .compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

            // Runs every rule in order; the first failing rule throws.
            fun validate(email: String) = EmailAddressRule.entries.forEach { it.validate(email) }
        }
    }
}

/*
 * Checks EmailAddress.validate by the rule it fails, with null standing for a valid address.
 */
package account2

import account2.EmailAddress.EmailAddressRule
import com.torritor.cyvezo.domain.model.exception.IllegalEmailAddressException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Sign-up: the e-mail rules, in the order and at the bounds EmailAddress states. */
class EmailAddressTest {

    private fun failedRule(text: String): EmailAddressRule? =
        try {
            EmailAddress(text).validate()
            null
        } catch (e: IllegalEmailAddressException) {
            e.causeRule
        }

    private fun address(length: Int): String {
        val domain = "@example.com"
        return "a".repeat(length - domain.length) + domain
    }

    @Test
    fun patternAcceptsPlainAndTaggedAddressesAndRejectsMalformedOnes() {
        assertNull(failedRule("reader@example.com"))
        assertNull(failedRule("first.last+tag_1%x-y@mail.example.co.jp"))
        // The empty string, a dotless host, a host starting with a hyphen, a doubled dot, a space
        // and non-ASCII characters all fail the pattern.
        assertEquals(EmailAddressRule.INVALID_PATTERN, failedRule(""))
        assertEquals(EmailAddressRule.INVALID_PATTERN, failedRule("reader@localhost"))
        assertEquals(EmailAddressRule.INVALID_PATTERN, failedRule("reader@-example.com"))
        assertEquals(EmailAddressRule.INVALID_PATTERN, failedRule("reader@example..com"))
        assertEquals(EmailAddressRule.INVALID_PATTERN, failedRule("read er@example.com"))
        assertEquals(EmailAddressRule.INVALID_PATTERN, failedRule("読者@example.com"))
    }

    @Test
    fun exactly255CharactersPassAnd256AreTooLong() {
        // 255 characters is the longest valid address.
        assertNull(failedRule(address(255)))
        assertEquals(EmailAddressRule.TOO_LONG, failedRule(address(256)))
    }

    @Test
    fun overLongMalformedAddressReportsThePatternFirst() {
        // 300 characters with no @ are both too long and malformed, and the pattern rule is the
        // one reported.
        assertEquals(EmailAddressRule.INVALID_PATTERN, failedRule("a".repeat(300)))
    }
}

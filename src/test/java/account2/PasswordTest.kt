/*
 * Checks Password.validate by the rule it fails, and that the length messages mention their
 * bounds, using Robolectric for the string resources.
 */
package account2

import account2.Password.PasswordRule
import com.torritor.cyvezo.domain.model.exception.IllegalPasswordException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sign-up: the password rules, in the order and at the bounds Password states. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    private fun failedRule(text: String): PasswordRule? =
        try {
            Password(text).validate()
            null
        } catch (e: IllegalPasswordException) {
            e.causeRule
        }

    @Test
    fun onlyPrintableAsciiWithoutSpaceIsAllowedAndThatRuleRunsFirst() {
        // Eight characters, including ! and ~ at the two ends of printable ASCII without space,
        // pass.
        assertNull(failedRule("!Aa0~{}|"))
        // The empty string fails as an invalid character, not as too short.
        assertEquals(PasswordRule.CONTAINS_INVALID_CHARACTER, failedRule(""))
        assertEquals(PasswordRule.CONTAINS_INVALID_CHARACTER, failedRule("pass word1"))
        // Katakana fails even though the string is long enough.
        assertEquals(PasswordRule.CONTAINS_INVALID_CHARACTER, failedRule("パスワード1234567"))
        // Too short and invalid at once: the character rule wins.
        assertEquals(PasswordRule.CONTAINS_INVALID_CHARACTER, failedRule("a b"))
    }

    @Test
    fun lengthBoundsAre8And64() {
        // 7 fails, 8 and 64 pass, 65 fails.
        assertEquals(PasswordRule.TOO_SHORT, failedRule("a".repeat(7)))
        assertNull(failedRule("a".repeat(8)))
        assertNull(failedRule("a".repeat(64)))
        assertEquals(PasswordRule.TOO_LONG, failedRule("a".repeat(65)))
    }

    @Test
    fun lengthMessagesNameTheirBounds() {
        // Robolectric provides the context the descriptions read their strings from.
        val context = RuntimeEnvironment.getApplication()
        assertTrue(PasswordRule.TOO_SHORT.describe(context).contains("8"))
        assertTrue(PasswordRule.TOO_LONG.describe(context).contains("64"))
    }
}

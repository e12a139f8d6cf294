/*
 * Wraps the sign-up promotion button as a ComposeItem that renders it inside AppTheme. The button
 * fills the width and has 16, 16 and 12 dp of start, end and bottom padding.
 */
package purchase.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.ComposeItem
import app.theme.AppTheme
import app.navigation3.fnv1aHash

class SignUpPromotionButtonItem(
    private val signUpBonusPoint: Int,
    private val onClick: () -> Unit,
) : ComposeItem(id = "SignUpPromotionButtonItem".fnv1aHash()) {
    @Composable
    override fun Content(position: Int) {
        AppTheme {
            SignUpPromotionButton(
                count = signUpBonusPoint,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            )
        }
    }

    /**
     * Every instance gets the same id from a fixed string. Equality instead compares the bonus
     * count and onClick, and a lambda compares by instance, so items built with separate lambdas
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpPromotionButtonItem) return false

        if (signUpBonusPoint != other.signUpBonusPoint) return false
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Hashes the same two fields as equals, so equal items get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = signUpBonusPoint.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String =
        "SignUpPromotionButtonItem(signUpBonusPoint=$signUpBonusPoint, onClick=$onClick)"
}

/*
 * Holds the one navigation argument, an invite code, and rebuilds it from a Bundle. When the key
 * is absent, the code falls back to an empty string.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import android.os.Bundle
import androidx.navigation.NavArgs

public data class InvitationPageFragmentArgs(
    public val inviteCode: String = "",
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): InvitationPageFragmentArgs {
            bundle.classLoader = InvitationPageFragmentArgs::class.java.classLoader
            return InvitationPageFragmentArgs(
                inviteCode = if (bundle.containsKey("inviteCode")) {
                    // A key that is present but holds null fails here instead of defaulting to an
                    // empty code.
                    bundle.getString("inviteCode") ?: throw IllegalArgumentException("Argument \"inviteCode\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
            )
        }
    }
}

/*
 * Builds the navigation action from the table of episodes to the purchase screen. actionToPurchase
 * wraps a Product, and reading arguments puts that Product into a new Bundle under the "product"
 * key each time. A type that is neither Parcelable nor Serializable makes that read throw
 * UnsupportedOperationException.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import navigation.R

/**
 * The constructor is private, so instances come only through the companion factory.
 */
public class TableOfEpisodesDirections private constructor() {
    private data class ActionToPurchase(
        public val product: Product
    ) : NavDirections {
        public override val actionId: Int = R.id.action_table_of_episodes_to_purchase

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a Product that implements both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putParcelable("product", this.product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putSerializable("product", this.product as Serializable)
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun toString(): String =
                "ActionTableOfEpisodesToPurchase(product=$product)"
    }

    public companion object {
        @CheckResult
        public fun actionToPurchase(product: Product): NavDirections = ActionToPurchase(product)
    }
}

/*
 * Holds the single required Product argument of the purchase confirmation screen and converts it
 * to and from a Bundle under the key "product". Both directions choose Parcelable or Serializable
 * storage by checking the Product class rather than the value, and both throw
 * UnsupportedOperationException if Product is neither. fromBundle needs toBundle's key for a round
 * trip.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import java.io.Serializable

public data class PurchaseConfirmFragmentArgs(
  public val product: Product,
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  public fun toBundle(): Bundle {
    val result = Bundle()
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

  public companion object {
    @Suppress("DEPRECATION")
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PurchaseConfirmFragmentArgs {
      // The class loader is set before reading so the Bundle can unmarshal the app's Product type.
      bundle.setClassLoader(PurchaseConfirmFragmentArgs::class.java.classLoader)
      val __product : Product?
      if (bundle.containsKey("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected like a missing key, so the returned args
        // always hold a non-null Product.
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      return PurchaseConfirmFragmentArgs(__product)
    }
  }
}

/*
 * Wraps the purchase screen's single required argument, a Product, and moves it to and from a
 * Bundle under the key product. toBundle stores it as Parcelable if Product implements that
 * interface, otherwise as Serializable. It throws UnsupportedOperationException when Product is
 * neither.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product

data class PurchaseFragmentArgs(
  val product: Product,
) : NavArgs {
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchaseFragmentArgs {
      // Setting the class loader first lets the Bundle rebuild the stored Product from the class
      // loader that loaded this class.
      bundle.setClassLoader(PurchaseFragmentArgs::class.java.classLoader)
      val __product : Product?
      if (bundle.containsKey("product")) {
        if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
            Serializable::class.java.isAssignableFrom(Product::class.java)) {
          __product = bundle.get("product") as Product?
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, a Bundle with product mapped to null passes containsKey but throws here. An
        // empty Bundle instead throws the missing-argument error below.
        if (__product == null) {
          throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
      }
      return PurchaseFragmentArgs(__product)
    }
  }
}

/*
 * Carries the error dialog's two required arguments, an error type and a message, to and from a
 * Bundle under the keys errorType and message. A Bundle made by toBundle is read back by
 * fromBundle. If the error type is neither Parcelable nor Serializable, both directions throw
 * UnsupportedOperationException.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.purchase.PurchaseErrorType

data class PurchaseErrorDialogFragmentArgs(
  val errorType: PurchaseErrorType,
  val message: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the value, so every instance takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(PurchaseErrorType::class.java)) {
      result.putParcelable("errorType", this.errorType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PurchaseErrorType::class.java)) {
      result.putSerializable("errorType", this.errorType as Serializable)
    } else {
      throw UnsupportedOperationException(PurchaseErrorType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchaseErrorDialogFragmentArgs {
      // The class loader is set before reading so the Bundle can find the classes of Parcelable or
      // Serializable values when it unpacks them.
      bundle.setClassLoader(PurchaseErrorDialogFragmentArgs::class.java.classLoader)
      val __errorType : PurchaseErrorType?
      if (bundle.containsKey("errorType")) {
        if (Parcelable::class.java.isAssignableFrom(PurchaseErrorType::class.java) ||
            Serializable::class.java.isAssignableFrom(PurchaseErrorType::class.java)) {
          __errorType = bundle.get("errorType") as PurchaseErrorType?
        } else {
          throw UnsupportedOperationException(PurchaseErrorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, apart from the missing-key case below,
        // and both throw IllegalArgumentException.
        if (__errorType == null) {
          throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      return PurchaseErrorDialogFragmentArgs(__errorType, __message)
    }
  }
}

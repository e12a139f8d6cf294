/*
 * Fills one Android Bundle with long and string entries; getBundle returns that same instance.
 */
package app.args

import android.os.Bundle

class BundleBuilder {
  fun getBundle(): Bundle = bundle

  private val bundle = Bundle()

  fun putLong(key: String, value: Long) {
    bundle.putLong(key, value)
  }

  fun putString(key: String, value: String) {
    bundle.putString(key, value)
  }
}

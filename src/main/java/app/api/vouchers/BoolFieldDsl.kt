/*
 * Wraps a ReviewRequest builder in a Kotlin protobuf DSL scope. from creates the wrapper, value
 * edits the builder in place, and build returns the finished message.
 */
package app.api.vouchers

import com.google.protobuf.kotlin.ProtoDslMarker

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
public class BoolFieldDsl private constructor(
  private val _builder: app.api.vouchers.ReviewRequest.Builder
) {
  public companion object {
    @Suppress("NOTHING_TO_INLINE")
    internal inline fun from(builder: app.api.vouchers.ReviewRequest.Builder): BoolFieldDsl =
        BoolFieldDsl(builder)
  }

  @PublishedApi
  internal fun build(): app.api.vouchers.ReviewRequest = _builder.build()

  /**
   * Nothing is stored here: each read or write of value goes straight to the builder's
   * has-requested-review field.
   */
  public var `value`: Boolean
    @JvmName("getValue")
    get() = _builder.getHasRequestedReview()
    @JvmName("setValue")
    set(`value`) {
      _builder.setHasRequestedReview(`value`)
    }
}

/*
 * Wraps a DialogHidden builder in a Kotlin protobuf DSL scope. from creates the wrapper, value
 * edits the builder in place, and build returns the finished message.
 */
package app.api.vouchers

import com.google.protobuf.kotlin.ProtoDslMarker

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@ProtoDslMarker
public class LongFieldDsl private constructor(
  private val _builder: app.api.vouchers.DialogHidden.Builder
) {
  public companion object {
    @Suppress("NOTHING_TO_INLINE")
    internal inline fun from(builder: app.api.vouchers.DialogHidden.Builder): LongFieldDsl =
        LongFieldDsl(builder)
  }

  @PublishedApi
  internal fun build(): app.api.vouchers.DialogHidden = _builder.build()

  /**
   * Nothing is stored here: each read or write of value goes straight to the builder's
   * dialog-hidden-expired-at Long field.
   */
  public var `value`: kotlin.Long
    @JvmName("getValue")
    get() = _builder.getDialogHiddenExpiredAt()
    @JvmName("setValue")
    set(`value`) {
      _builder.setDialogHiddenExpiredAt(`value`)
    }
}

package app.api.vouchers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DialogHidden extends GeneratedMessageLite<
    DialogHidden, DialogHidden.Builder> implements
    MessageLiteOrBuilder {
  private DialogHidden() {}
  private int bitField0_;
  public static final int DIALOG_HIDDEN_EXPIRED_AT_FIELD_NUMBER = 1;
  private long dialogHiddenExpiredAt_;
  /**
   * <code>optional int64 dialog_hidden_expired_at = 1;</code>
   * @return Whether the dialogHiddenExpiredAt field is set.
   */
  public boolean hasDialogHiddenExpiredAt() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional int64 dialog_hidden_expired_at = 1;</code>
   * @return The dialogHiddenExpiredAt.
   */
  public long getDialogHiddenExpiredAt() {
    return dialogHiddenExpiredAt_;
  }
  /**
   * <code>optional int64 dialog_hidden_expired_at = 1;</code>
   * @param value The dialogHiddenExpiredAt to set.
   */
  private void setDialogHiddenExpiredAt(long value) {
    bitField0_ |= 0x00000001;
    dialogHiddenExpiredAt_ = value;
  }

  public static DialogHidden parseFrom(
      java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        DialogHidden, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The dialogHiddenExpiredAt.
     */
    public long getDialogHiddenExpiredAt() {
      return instance.getDialogHiddenExpiredAt();
    }

    /**
     * <code>optional int64 dialog_hidden_expired_at = 1;</code>
     * @param value The dialogHiddenExpiredAt to set.
     * @return This builder for chaining.
     */
    public Builder setDialogHiddenExpiredAt(long value) {
      copyOnWrite();
      instance.setDialogHiddenExpiredAt(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DialogHidden();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "dialogHiddenExpiredAt_",
          };
          String info =
              "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1003\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<DialogHidden> parser = PARSER;
        if (parser == null) {
          synchronized (DialogHidden.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<DialogHidden>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }    }
    throw new UnsupportedOperationException();
  }


  private static final DialogHidden DEFAULT_INSTANCE;
  static {
    DialogHidden defaultInstance = new DialogHidden();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      DialogHidden.class, defaultInstance);
  }

  public static DialogHidden getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DialogHidden> PARSER;
}

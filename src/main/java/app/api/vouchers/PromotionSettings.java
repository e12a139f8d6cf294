package app.api.vouchers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PromotionSettings extends GeneratedMessageLite<
    PromotionSettings, PromotionSettings.Builder> implements
    MessageLiteOrBuilder {
  private PromotionSettings() {}
  public static final int IS_MYPAGE_PROMOTION_HIDDEN_FIELD_NUMBER = 1;
  private boolean isMypagePromotionHidden_;
  /**
   * <code>bool is_mypage_promotion_hidden = 1;</code>
   * @return The isMypagePromotionHidden.
   */
  public boolean isMypagePromotionHidden() {
    return isMypagePromotionHidden_;
  }
  /**
   * <code>bool is_mypage_promotion_hidden = 1;</code>
   * @param value The isMypagePromotionHidden to set.
   */
  private void setIsMypagePromotionHidden(boolean value) {

    isMypagePromotionHidden_ = value;
  }

  public static final int IS_SERIES_DETAIL_PROMOTION_HIDDEN_FIELD_NUMBER = 2;
  private boolean isSeriesDetailPromotionHidden_;
  /**
   * <code>bool is_series_detail_promotion_hidden = 2;</code>
   * @return The isSeriesDetailPromotionHidden.
   */
  public boolean isSeriesDetailPromotionHidden() {
    return isSeriesDetailPromotionHidden_;
  }
  /**
   * <code>bool is_series_detail_promotion_hidden = 2;</code>
   * @param value The isSeriesDetailPromotionHidden to set.
   */
  private void setIsSeriesDetailPromotionHidden(boolean value) {

    isSeriesDetailPromotionHidden_ = value;
  }

  public static final int IS_PROMOTION_APPEAL_HIDDEN_FIELD_NUMBER = 3;
  private boolean isPromotionAppealHidden_;
  /**
   * <code>bool is_promotion_appeal_hidden = 3;</code>
   * @return The isPromotionAppealHidden.
   */
  public boolean isPromotionAppealHidden() {
    return isPromotionAppealHidden_;
  }
  /**
   * <code>bool is_promotion_appeal_hidden = 3;</code>
   * @param value The isPromotionAppealHidden to set.
   */
  private void setIsPromotionAppealHidden(boolean value) {

    isPromotionAppealHidden_ = value;
  }

  public static PromotionSettings parseFrom(
      java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        PromotionSettings, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>bool is_mypage_promotion_hidden = 1;</code>
     * @param value The isMypagePromotionHidden to set.
     * @return This builder for chaining.
     */
    public Builder setIsMypagePromotionHidden(boolean value) {
      copyOnWrite();
      instance.setIsMypagePromotionHidden(value);
      return this;
    }

    /**
     * <code>bool is_series_detail_promotion_hidden = 2;</code>
     * @param value The isSeriesDetailPromotionHidden to set.
     * @return This builder for chaining.
     */
    public Builder setIsSeriesDetailPromotionHidden(boolean value) {
      copyOnWrite();
      instance.setIsSeriesDetailPromotionHidden(value);
      return this;
    }

    /**
     * <code>bool is_promotion_appeal_hidden = 3;</code>
     * @param value The isPromotionAppealHidden to set.
     * @return This builder for chaining.
     */
    public Builder setIsPromotionAppealHidden(boolean value) {
      copyOnWrite();
      instance.setIsPromotionAppealHidden(value);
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
        return new PromotionSettings();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "isMypagePromotionHidden_",
            "isSeriesDetailPromotionHidden_",
            "isPromotionAppealHidden_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002" +
              "\u0007\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PromotionSettings> parser = PARSER;
        if (parser == null) {
          synchronized (PromotionSettings.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PromotionSettings>(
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


  private static final PromotionSettings DEFAULT_INSTANCE;
  static {
    PromotionSettings defaultInstance = new PromotionSettings();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PromotionSettings.class, defaultInstance);
  }

  public static PromotionSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PromotionSettings> PARSER;
}

package app.api.vouchers;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ReviewRequest extends GeneratedMessageLite<
    ReviewRequest, ReviewRequest.Builder> implements
    MessageLiteOrBuilder {
  private ReviewRequest() {}
  public static final int HAS_REQUESTED_REVIEW_FIELD_NUMBER = 3;
  private boolean hasRequestedReview_;
  /**
   * <code>bool has_requested_review = 3;</code>
   * @return The hasRequestedReview.
   */
  public boolean hasRequestedReview() {
    return hasRequestedReview_;
  }
  /**
   * <code>bool has_requested_review = 3;</code>
   * @param value The hasRequestedReview to set.
   */
  private void setHasRequestedReview(boolean value) {

    hasRequestedReview_ = value;
  }

  public static ReviewRequest parseFrom(
      java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ReviewRequest, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>bool has_requested_review = 3;</code>
     * @return The hasRequestedReview.
     */
    public boolean getHasRequestedReview() {
      return instance.hasRequestedReview();
    }

    /**
     * <code>bool has_requested_review = 3;</code>
     * @param value The hasRequestedReview to set.
     * @return This builder for chaining.
     */
    public Builder setHasRequestedReview(boolean value) {
      copyOnWrite();
      instance.setHasRequestedReview(value);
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
        return new ReviewRequest();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "hasRequestedReview_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ReviewRequest> parser = PARSER;
        if (parser == null) {
          synchronized (ReviewRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ReviewRequest>(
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


  private static final ReviewRequest DEFAULT_INSTANCE;
  static {
    ReviewRequest defaultInstance = new ReviewRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ReviewRequest.class, defaultInstance);
  }

  public static ReviewRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ReviewRequest> PARSER;
}

// Stand-in for Google Play Billing Library 7's BillingClient (com.android.billingclient:billing).
// Maven Central here has billing 7.1.1, but the real client needs the Play Store app to connect
// and lets no test set products or purchases; this one reaches no Play Store. It connects at once;
// product and purchase queries answer OK with only what a test put in StubBilling (nothing by
// default); a purchase flow answers USER_CANCELED unless a test queued a purchase for it with
// StubBilling.completeNextPurchaseFlow, which is then delivered to the PurchasesUpdatedListener by
// a main-looper post 500 ms (looper clock) after launchBillingFlow returns OK.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(disconnected(), Collections.emptyList());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = StubBilling.product(product.getProductId(), product.getProductType());
            if (details != null) found.add(details);
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
            return;
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""),
                StubBilling.purchases(params.getProductType()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            responseListener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        boolean owned = StubBilling.acknowledge(params.getPurchaseToken());
        responseListener.onAcknowledgePurchaseResponse(owned
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token"));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return disconnected();
        ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        Purchase purchase = StubBilling.takeFlowPurchase(details.getProductType());
        if (purchase == null) {
            return result(BillingResponseCode.USER_CANCELED, "No purchase is made in this build");
        }
        // Like Play's sheet, the purchase comes a moment after launchBillingFlow returns OK, when the
        // caller (which starts waiting on another thread once the call returns) listens for it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onPurchasesUpdated(
                result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)), 500);
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}

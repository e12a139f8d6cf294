// Stand-in for Google Play Billing Library 7's AcknowledgePurchaseResponseListener (com.android.billingclient:billing).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}

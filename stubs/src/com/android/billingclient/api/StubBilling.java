// Part of the Google Play Billing stand-in (no such class in the real library): the store that a
// test fills. Only a test's own call puts products or purchases here; by default there are none,
// so every query answers empty and every purchase flow answers USER_CANCELED.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubBilling {
    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> inApp = new ArrayList<>();
    private static final List<Purchase> subs = new ArrayList<>();
    private static Purchase nextFlowPurchase;

    private StubBilling() {
    }

    /** Products that queryProductDetailsAsync answers with (by id and type). */
    public static synchronized void setProducts(List<ProductDetails> list) {
        products.clear();
        products.addAll(list);
    }

    /** Purchases the user owns, answered by queryPurchasesAsync for that product type. */
    public static synchronized void setPurchases(String productType, List<Purchase> list) {
        List<Purchase> target = listFor(productType);
        target.clear();
        target.addAll(list);
    }

    /** The next launchBillingFlow answers OK and delivers this purchase (then owned). */
    public static synchronized void completeNextPurchaseFlow(Purchase purchase) {
        nextFlowPurchase = purchase;
    }

    public static synchronized void reset() {
        products.clear();
        inApp.clear();
        subs.clear();
        nextFlowPurchase = null;
    }

    static synchronized ProductDetails product(String productId, String productType) {
        for (ProductDetails details : products) {
            if (details.getProductId().equals(productId) && details.getProductType().equals(productType)) {
                return details;
            }
        }
        return null;
    }

    static synchronized List<Purchase> purchases(String productType) {
        return new ArrayList<>(listFor(productType));
    }

    static synchronized Purchase takeFlowPurchase(String productType) {
        Purchase purchase = nextFlowPurchase;
        nextFlowPurchase = null;
        if (purchase != null) listFor(productType).add(purchase);
        return purchase;
    }

    static synchronized boolean acknowledge(String purchaseToken) {
        for (List<Purchase> list : List.of(inApp, subs)) {
            for (int i = 0; i < list.size(); i++) {
                Purchase purchase = list.get(i);
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                        list.set(i, new Purchase(json.toString(), purchase.getSignature()));
                    } catch (JSONException e) {
                        throw new IllegalStateException(e);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private static List<Purchase> listFor(String productType) {
        return BillingClient.ProductType.SUBS.equals(productType) ? subs : inApp;
    }
}

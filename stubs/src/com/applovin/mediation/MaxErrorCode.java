// Stand-in for AppLovin MAX's MaxErrorCode (com.applovin:applovin-sdk): the code every load here
// fails with.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;

    private MaxErrorCode() {
    }
}

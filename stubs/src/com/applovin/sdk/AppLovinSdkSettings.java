// Stand-in for AppLovin's AppLovinSdkSettings (com.applovin:applovin-sdk): holds the user
// identifier the app sets.
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private String userIdentifier;

    AppLovinSdkSettings() {
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }
}

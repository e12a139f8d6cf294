// Stand-in for AppLovin's AppLovinSdkConfiguration (com.applovin:applovin-sdk), handed to the
// initialisation listener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}

// Stand-in for Amazon Publisher Services' DTBAdResponse (com.amazon.android:aps-sdk), which no
// registry here serves. No bid ever succeeds here, so no instance is ever made.
package com.amazon.device.ads;

public class DTBAdResponse {
    DTBAdResponse() {
    }
}

// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (firebase-perf), which no registry
// here serves. It measures nothing and passes the call straight to OkHttp.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}

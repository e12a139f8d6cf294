// Stand-in for Cloud Functions for Firebase's HttpsCallableReference (firebase-functions). call()
// logs the function name and data (tag "FirebaseFunctions") and completes at once with a null
// result; no server is called.
package com.google.firebase.functions;

import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        Log.i("FirebaseFunctions", "call " + name + " " + data);
        return Tasks.forResult(new HttpsCallableResult(null));
    }
}

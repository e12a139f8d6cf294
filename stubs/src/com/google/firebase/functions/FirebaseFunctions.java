// Stand-in for Cloud Functions for Firebase's FirebaseFunctions (firebase-functions), which no
// registry here serves. A callable is named by getHttpsCallable; see HttpsCallableReference.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}

// Stand-in for Cloud Firestore's FirebaseFirestore (firebase-firestore), which no registry here
// serves. The app only creates the instance and never uses it, so it has no members.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}

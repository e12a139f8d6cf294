// Stand-in for Cloud Firestore's Kotlin extension Firebase.firestore (firebase-firestore), which
// no registry here serves.
package com.google.firebase.firestore

import com.google.firebase.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()

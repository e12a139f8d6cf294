// Stand-in for Cloud Functions for Firebase's Kotlin extension Firebase.functions
// (firebase-functions), which no registry here serves.
package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()

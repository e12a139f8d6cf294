// Stand-in for Firebase's Kotlin entry point com.google.firebase.Firebase (firebase-common), which
// no registry here serves. The SDK extensions (Firebase.remoteConfig, .functions, .firestore) hang
// off this object.
package com.google.firebase

object Firebase

/*
 * Stand-in for GitLive's firebase-app (dev.gitlive.firebase), which is kept off the class path:
 * the Firebase entry object, FirebaseOptions and initialize, as the program calls them. The
 * Firestore service itself is the in-memory stand-in in firestore/Firestore.kt.
 */
package dev.gitlive.firebase

import android.content.Context

/** Entry point that the service extensions (Firebase.firestore) hang on. */
object Firebase {
    /** The options the program initialized with; the in-memory service needs no connection. */
    var options: FirebaseOptions? = null
        private set

    internal fun keep(options: FirebaseOptions) {
        this.options = options
    }
}

class FirebaseOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String? = null,
    val storageBucket: String? = null,
    val projectId: String? = null,
    val authDomain: String? = null,
)

fun Firebase.initialize(context: Context, options: FirebaseOptions) {
    keep(options)
}

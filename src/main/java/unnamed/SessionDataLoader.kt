/*
 * Logs a stored-session read failure, then requests a forced session transform.
 */
package unnamed

import android.util.Log

suspend fun loadSession(sessionStore: Transformer, reason: Throwable) {
    Log.e("FirebaseSessionsRepo", "Error reading stored session data.", reason)
    sessionStore.transform(SessionRequest(force = true))
}

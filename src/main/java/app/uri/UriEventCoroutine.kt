/*
 * Suspending extension on d_2 that passes uri and event to a.n().
 */
package app.uri

import android.net.Uri
import android.view.InputEvent
import app.uri.d_2

suspend fun d_2.uriEvent(uri: Uri, event: InputEvent) {
    a.n(uri, event)
}

/*
 * Suspending extension on d_2 that passes uri to a.o().
 */
package app.uri

import android.net.Uri
import app.uri.d_2

suspend fun d_2.uri(uri:Uri){
    a.o(uri)
}

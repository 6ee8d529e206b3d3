// Stand-in for a library-internal type that only unreached code uses.
package app.uri

import android.net.Uri
import android.view.InputEvent

interface MeasurementManager {
    suspend fun i(): Any?

    suspend fun o(uri: Uri)

    suspend fun n(uri: Uri, event: InputEvent)
}

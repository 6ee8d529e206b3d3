package app.view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Yields the view itself followed by all of its descendants
internal suspend fun SequenceScope<View>.walkViewTree(view: View) {
    // The root comes first, so a view that is not a group yields only itself.
    yield(view)
    if (view is ViewGroup) {
        walkChildren(view)
    }
}

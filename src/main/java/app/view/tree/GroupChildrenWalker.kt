package app.view.tree

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

// Yields every descendant of the group, depth first
internal suspend fun SequenceScope<View>.walkChildren(group: ViewGroup) {
    // Recursing right after each yield gives a depth-first order in which every group appears
    // before its children.
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        yield(child)
        if (child is ViewGroup) walkChildren(child)
    }
}

/*
 * Installs and later restores the thread-local state of the ThreadContextElements in a coroutine
 * context. updateThreadContext takes an element count, or computes one when given null, and
 * returns one of three things: the noThreadElements sentinel for zero, a ThreadState folded over
 * all elements for any other Int, or the element's own state when it is handed a single element.
 * restoreThreadContext must receive that return value with the same context to undo the change.
 */
package app.threadcontext

import app.internal.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val noThreadElements = Symbol("NO_THREAD_ELEMENTS", 1)

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // Nothing was installed for this context.
    if (oldState === noThreadElements) return

    // A single element: look it up in the context and hand it back its old state.
    if (oldState !is ThreadState) {
        // The element is found again by folding with findOne, so the lookup does not depend on the
        // saved state.
        val threadState = context.fold(null, findOne) as ThreadContextElement<Any?>
        threadState.restoreThreadContext(context, oldState)
        return
    }

    // Several elements: restore them in reverse order.
    val elements = oldState.elements
    // Restoring from last to first unwinds the elements in the reverse of their installation
    // order.
    for (j in elements.size - 1 downTo 0) {
        elements[j]!!.restoreThreadContext(context, oldState.values[j])
    }
}

fun threadContextElements(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

@Suppress("UNCHECKED_CAST", "IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    if (oldState == null) {
        oldState = threadContextElements(context)
    }

    // The identity comparison with a boxed 0 relies on the JVM caching small Integer values.
    if (oldState === 0) return noThreadElements
    when (oldState) {
        is Int -> {
            val init = ThreadState(context, oldState)
            return context.fold(init, updateState)
        }
        else -> {
            val element = oldState as ThreadContextElement<Any?>
            return element.updateThreadContext(context)
        }
    }
}

@JvmField
val countAll = ThreadContextOp.COUNT_ALL
@JvmField
val findOne = ThreadContextOp.FIND_ONE
@JvmField
val updateState = ThreadContextOp.UPDATE_STATE

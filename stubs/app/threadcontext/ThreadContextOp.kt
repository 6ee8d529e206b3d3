// Stand-in for a library-internal type that only unreached code uses.
package app.threadcontext

import kotlin.coroutines.CoroutineContext

enum class ThreadContextOp : (Any?, CoroutineContext.Element) -> Any? {
    COUNT_ALL, FIND_ONE, UPDATE_STATE;

    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? =
        throw UnsupportedOperationException()
}

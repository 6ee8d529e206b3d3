/*
 * Creates asynchronous Handlers for a Looper and wraps one built on the main looper as a coroutine
 * dispatcher. On API 28 and above it calls Handler.createAsync reflectively. Below that it looks
 * up the three-argument constructor and passes true as its last flag. Reflection errors propagate
 * to callers of createMainHandler, while the companion's dispatcher turns them into null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlers {
    companion object {
        /**
         * runCatching keeps a reflection failure from breaking class initialisation, so dispatcher
         * is null when no handler could be built.
         */
        private val dispatcher = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            InvocationTargetException::class,
            NoSuchMethodException::class
        )
        fun createMainHandler(looper: Looper): Handler {
            val createAsync: Method
            if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, so invoke gets null as its receiver.
                createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return createAsync.invoke(null, looper) as Handler
            }

            val constructor: Constructor<Handler>
            try {
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Hidden async constructor missing: fall back to a plain handler.
                return Handler(looper)
            }

            // The arguments are the looper, a null Callback and true for the boolean flag,
            // matching the parameter types looked up above.
            return constructor.newInstance(looper, null, true)
        }

        @Volatile
        private var choreographer: Choreographer? = null

    }
}

// Stand-in for a library-internal type that only unreached code uses.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface TimeoutFuture {
    void addListener(Runnable listener, Executor executor);

    Object get() throws InterruptedException, ExecutionException;
}

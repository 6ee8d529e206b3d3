// Stand-in for a library-internal type that only unreached code uses.
package future;

import java.util.concurrent.ExecutionException;

public interface ResultFuture {
    boolean cancel(boolean mayInterruptIfRunning);

    Object get() throws InterruptedException, ExecutionException;
}

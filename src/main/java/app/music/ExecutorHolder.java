/*
 * Bundles two executors, one backed by an ExecutorService for background work and one backed by a
 * DispatchHandler, alongside a volatile static instance field and a lock object.
 */
package app.music;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorHolder {

  public final Executor backgroundExecutor;

  public final Executor mainExecutor;

  public static volatile ExecutorHolder instance;
  public static final Object LOCK = new Object();

  public ExecutorHolder(ExecutorService executorService, app.threads.DispatchHandler handler) {
    this.backgroundExecutor = executorService;
    this.mainExecutor = handler;
  }

}

// Stand-in for a library-internal type that only unreached code uses.
package app.tasks;

public interface TaskSource {
    void setError(Exception exception);

    void setResult(Object result);
}

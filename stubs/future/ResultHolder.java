// Stand-in for a library-internal type that only unreached code uses.
package future;

public abstract class ResultHolder {
    public Object state;

    public abstract void setResult(Object result);
}

// Stand-in for a library-internal type that only unreached code uses.
package content;

public interface CommitContentCallback {
}

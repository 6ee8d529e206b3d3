// Stand-in for a library-internal type that only unreached code uses.
package app.search;

import android.database.Cursor;

public abstract class b_2 {
    public Cursor u;
}

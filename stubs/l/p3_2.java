// Stand-in for a library-internal type that only unreached code uses.
package l;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

public abstract class p3_2 {
    public View C;
    public SearchableInfo D;

    public abstract CharSequence d(Cursor cursor);

    public abstract void b(Cursor cursor);

    public abstract Cursor p(SearchableInfo searchable, String query);
}

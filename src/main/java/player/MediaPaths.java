package player;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * The file path of a media-store uri.
 */
public final class MediaPaths {

    /**
     * Reads the _data column of the uri's row; null when the row or the column gives none.
     */
    public static String dataPath(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }
}

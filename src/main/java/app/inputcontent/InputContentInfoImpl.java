/*
 * Abstracts committed input content: URIs, description, permission request, platform object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoImpl {

    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object getPlatformInfo();
}

/*
 * Adapts the platform InputContentInfo to InputContentInfoImpl, forwarding each getter and
 * requestPermission to one wrapped instance.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoImpl {

    public final InputContentInfo info;

    public InputContentInfoWrapper(
            Uri contentUri,
            ClipDescription description,
            Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public InputContentInfoWrapper(Object inputContentInfo) {
        // The cast happens here, so an argument of the wrong type fails at construction rather
        // than at first use.
        info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Object getPlatformInfo() {
        // Returns the wrapped platform object itself, which commitInputContent casts to Parcelable
        // and puts into the extras Bundle.
        return info;
    }
}

// Stand-in for a library-internal type that only unreached code uses.
package views;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public final class PlatformContentInfoBuilder implements ContentInfoBuilder {
    public final ClipData clip;
    public final int source;

    public PlatformContentInfoBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    /**
     * Here these methods throw; the library's builder records the link URI and extras, then
     * builds.
     */
    @Override
    public void setLinkUri(Uri linkUri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setExtras(Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ContentInfoCompat build() {
        throw new UnsupportedOperationException();
    }
}

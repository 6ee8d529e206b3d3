// Stand-in for a library-internal type that only unreached code uses.
package l;

import android.os.Parcel;
import android.os.Parcelable;

public final class l3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public l3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}

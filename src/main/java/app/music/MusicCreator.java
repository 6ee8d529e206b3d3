/*
 * Parcelable.Creator that rebuilds a Music from a parcel in the order Music.writeToParcel wrote
 * it, and allocates typed Music arrays.
 */
package app.music;

import android.os.Parcel;
import android.os.Parcelable;

public final class MusicCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        // String.valueOf turns a null string read from the parcel into the text "null", so the
        // Music constructor's non-null checks always pass. The long is boxed, so an unparcelled
        // Music never has a null idLong.
        return new Music(
                String.valueOf(parcel.readString()),
                parcel.readInt(),
                parcel.readInt(),
                String.valueOf(parcel.readString()),
                parcel.readInt(),
                parcel.readInt(),
                String.valueOf(parcel.readString()),
                Long.valueOf(parcel.readLong()),
                String.valueOf(parcel.readString()),
                parcel.readInt()
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new Music[size];
    }
}

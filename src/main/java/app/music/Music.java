/*
 * Parcelable track record carrying a title, a duration, two ids, a data string, a type, a mutable
 * check value and position, an artist name, an optional Long id and an artwork string. Instances
 * come from the full constructor, or from the mask constructor that substitutes defaults.
 * writeToParcel flattens them and MusicCreator rebuilds them in the same field order. equals and
 * hashCode cover every field, including the mutable check and position, so changing either after
 * the object is placed in a hash collection changes its hash.
 */
package app.music;

import android.os.Parcel;
import android.os.Parcelable;


public final class Music implements Parcelable {
    /**
     * Android looks up this static CREATOR to unparcel Music; it must read fields back in exactly
     * the order writeToParcel writes them.
     */
    public static final MusicCreator CREATOR = new MusicCreator();

    public final String title;

    public final int duration;

    public final int id;

    public final String data;

    public final int type;

    /**
     * check and position are the only non-final fields.
     */
    public int check;

    public final String artistName;

    public final Long idLong;

    public final String artwork;

    public int position;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public Music(String title, int duration, int id, String data, int type, int check, String artistName, String artwork, int position, int defaultsMask) {
        // Example: mask 0x41 sets bits 0x1 and 0x40, giving title "" and artistName "unknown"
        // while the other arguments pass through. idLong is always null from this constructor, and
        // bit 0x80 is never consulted. Every string default is non-null, so the delegated
        // constructor's checks pass.
        this((defaultsMask & 1) != 0 ? "" : title,
                (defaultsMask & 2) != 0 ? 0 : duration,
                (defaultsMask & 4) != 0 ? 0 : id,
                (defaultsMask & 8) != 0 ? "" : data,
                (defaultsMask & 0x10) != 0 ? 0 : type,
                (defaultsMask & 0x20) != 0 ? 0 : check,
                (defaultsMask & 0x40) != 0 ? "unknown" : artistName,
                null,
                (defaultsMask & 0x100) != 0 ? "unknown" : artwork,
                (defaultsMask & 0x200) != 0 ? 0 : position);
    }

    public Music(String title, int duration, int id, String data, int type, int check, String artistName, Long idLong, String artwork, int position) {
        // title, data, artistName and artwork go through checkNotNullParameter; idLong is the one field callers
        // may pass as null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "text_song");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "Data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artistName, "ArtistName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artwork, "artwork");

        this.title = title;
        this.duration = duration;
        this.id = id;
        this.data = data;
        this.type = type;
        this.check = check;
        this.artistName = artistName;
        this.idLong = idLong;
        this.artwork = artwork;
        this.position = position;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Field order here is the wire format; if it changes without matching
        // MusicCreator.createFromParcel, every later field is read from the wrong slot.
        parcel.writeString(title);
        parcel.writeInt(duration);
        parcel.writeInt(id);
        parcel.writeString(data);
        parcel.writeInt(type);
        parcel.writeInt(check);
        parcel.writeString(artistName);
        // A null idLong is written as 0, and MusicCreator always reads it back as a non-null Long,
        // so null does not survive a parcel round trip.
        parcel.writeLong(idLong != null ? idLong : 0);
        parcel.writeString(artwork);
        parcel.writeInt(position);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Music)) {
            return false;
        }
        Music music = (Music) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, music.title)) {
            return false;
        }
        if (duration != music.duration) {
            return false;
        }
        if (id != music.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(data, music.data)) {
            return false;
        }
        if (type != music.type) {
            return false;
        }
        if (check != music.check) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(artistName, music.artistName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(idLong, music.idLong)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(artwork, music.artwork)) {
            return false;
        }
        return position == music.position;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold over the fields in declaration order. title, data,
        // artistName and artwork are hashed directly, relying on the constructor's non-null
        // checks, and idLong contributes 0 when null.
        int h2 = (((title.hashCode() * 31) + duration) * 31) + id;
        int h3 = ((((h2 * 31 + data.hashCode()) * 31) + type) * 31 + check) * 31;
        int h4 = ((h3 + artistName.hashCode()) * 31 + (idLong == null ? 0 : idLong.hashCode())) * 31;
        return (h4 + artwork.hashCode()) * 31 + position;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Music(text_song=");
        sb.append(title);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(", Id=");
        sb.append(id);
        sb.append(", Data=");
        sb.append(data);
        sb.append(", Type=");
        sb.append(type);
        sb.append(", check=");
        sb.append(check);
        sb.append(", ArtistName=");
        sb.append(artistName);
        sb.append(", id_long=");
        sb.append(idLong);
        sb.append(", artwork=");
        sb.append(artwork);
        sb.append(", position=");
        sb.append(position);
        sb.append(')');
        return sb.toString();
    }
}

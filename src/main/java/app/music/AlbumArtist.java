/*
 * Immutable value object holding a name, an int number, a long id and a Uri. Its equals, hashCode
 * and toString all cover the same four fields.
 */
package app.music;

import android.net.Uri;

public final class AlbumArtist {

  public final String name;

  public final int number;

  public final long id;

  public final Uri uri;

  public AlbumArtist(String name, int number, long id, Uri uri) {
    this.name = name;
    this.number = number;
    this.id = id;
    this.uri = uri;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AlbumArtist)) {
      return false;
    }
    AlbumArtist albumArtist = (AlbumArtist) other;
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, albumArtist.name)) {
      return false;
    }
    if (this.number != albumArtist.number) {
      return false;
    }
    if (this.id != albumArtist.id) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, albumArtist.uri)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashing needs name and uri to be non-null, because both are dereferenced directly, while
    // equals compares them null-safely through areEqual.
    int h2 = ((this.name.hashCode() * 31) + this.number) * 31;
    long id = this.id;
    // The long id is folded to an int by XOR-ing its high and low 32 bits, the same mixing
    // Long.hashCode uses; for example, an id with high word 1 and low word 1 folds to 0.
    return this.uri.hashCode() + ((h2 + ((int) (id ^ (id >>> 32)))) * 31);
  }

  @Override
  public final String toString() {
    return "modelAlbumArtist(Name=" + this.name + ", Num=" + this.number + ", ID=" + this.id + ", uri=" + this.uri + ")";
  }
}

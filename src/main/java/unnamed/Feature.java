/*
 * Immutable name-and-version value that can be written to a Parcel; equality, hashing, text output
 * and the parcel all use the resolved version from getVersion rather than the raw fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Feature extends ParcelableBase {
  public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();
  public final String name;
  public final int legacyVersion;
  public final long versionCode;

  public Feature(String name, int legacyVersion, long versionCode) {
    this.name = name;
    this.legacyVersion = legacyVersion;
    this.versionCode = versionCode;
  }

  public String getName() {
    return this.name;
  }

  // Falls back to the int version when no long version was set.
  public long getVersion() {
    long j = this.versionCode;
    // -1 is the unset marker: versionCode 7 returns 7, while versionCode -1 with legacyVersion 3
    // returns 3.
    return j == -1 ? (long) this.legacyVersion : j;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof Feature)) {
      return false;
    }
    Feature other = (Feature) o;
    // Names match when both are null or equal, and versions are compared after the fallback, so
    // (n, 3, -1) equals (n, -1, 3).
    if (!(getName() == null && other.getName() == null) && (getName() == null || !getName().equals(other.getName())) ||
        getVersion() != other.getVersion()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return ObjectsHelper.hash(getName(), Long.valueOf(getVersion()));
  }

  @Override
  public final String toString() {
    ObjectsHelper.ToStringHelper c = ObjectsHelper.toStringHelper(this);
    c.add("name", getName());
    c.add("version", Long.valueOf(getVersion()));
    return c.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int a = ParcelWriter.beginObject(dest);
    ParcelWriter.writeString(dest, 1, getName(), false);
    ParcelWriter.writeInt(dest, 2, this.legacyVersion);
    // Field 3 carries the resolved version, not the raw versionCode, so -1 is written only when
    // both versions are -1.
    ParcelWriter.writeLong(dest, 3, getVersion());
    ParcelWriter.finishObject(dest, a);
  }

  public Feature(String name, long versionCode) {
    this.name = name;
    this.versionCode = versionCode;
    // Marks the int version as unset, so getVersion depends on versionCode alone.
    this.legacyVersion = -1;
  }
}

/*
 * Holds one DRM scheme's data: a scheme UUID, a name, a MIME type and raw bytes, and sends it
 * through a Parcel. writeToParcel and the Parcel constructor must use the same field order. equals
 * and hashCode both cover all four fields, comparing the byte array by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmSchemeData implements Parcelable {
    public final byte[] data;
    public final String mimeType;
    public final String name;
    /**
     * A value of 0 means "not computed yet", so an object whose real hash is 0 recomputes it on
     * every call.
     */
    public int cachedHash;
    public final UUID uuid;
    public static final Parcelable.Creator<DrmSchemeData> CREATOR = new IndexedCreator(7);

    public DrmSchemeData(Parcel in) {
        // Fields are read in the order writeToParcel writes them: the UUID's high and low longs,
        // then name, MIME type and data. A null array written out comes back as null.
        this.uuid = new UUID(in.readLong(), in.readLong());
        this.name = in.readString();
        this.mimeType = in.readString();
        this.data = in.createByteArray();
    }

    public final boolean matchesUuid(UUID uuid) {
        // A nil UUID here acts as a wildcard that matches any scheme. Otherwise a null argument
        // throws.
        return C.UUID_NIL.equals(this.uuid) || uuid.equals(this.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = false;
        if (!(obj instanceof DrmSchemeData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        DrmSchemeData drmSchemeData = (DrmSchemeData) obj;
        if (Objects.equals(this.name, drmSchemeData.name) && Objects.equals(this.mimeType, drmSchemeData.mimeType) && Objects.equals(this.uuid, drmSchemeData.uuid) && Arrays.equals(this.data, drmSchemeData.data)) {
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            int hashCode = this.uuid.hashCode();
            String nameValue = this.name;
            // The hash combines uuid, name, MIME type and data, the same fields equals compares,
            // so equal objects hash alike.
            this.cachedHash = Arrays.hashCode(this.data) + Helpers.hashWith(this.mimeType, ((hashCode * 31) + (nameValue == null ? 0 : nameValue.hashCode())) * 31, 31);
        }
        return this.cachedHash;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        UUID uuid = this.uuid;
        dest.writeLong(uuid.getMostSignificantBits());
        dest.writeLong(uuid.getLeastSignificantBits());
        dest.writeString(this.name);
        dest.writeString(this.mimeType);
        dest.writeByteArray(this.data);
    }

    public DrmSchemeData(UUID uuid, String name, String mimeType, byte[] data) {
        Objects.requireNonNull(uuid);
        this.uuid = uuid;
        this.name = name;
        Objects.requireNonNull(mimeType);
        // The MIME type is normalised once at construction, so equals and hashCode see the
        // normalised form; a null uuid or MIME type throws first.
        this.mimeType = MimeTypes.normalizeMimeType(mimeType);
        this.data = data;
    }
}

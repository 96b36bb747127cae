// Stand-in for Play services' SafeParcelWriter: each field is an int header (size << 16 | id) then its data.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ParcelWriter {
    private static final int LONG_SIZE = 0xFFFF;

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= LONG_SIZE) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Writes a header whose size is filled in by finishHeader; returns the data start. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle != null) {
            int start = beginHeader(parcel, id);
            parcel.writeBundle(bundle);
            finishHeader(parcel, start);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(parcel, id);
            parcel.writeString(value);
            finishHeader(parcel, start);
        }
    }
}

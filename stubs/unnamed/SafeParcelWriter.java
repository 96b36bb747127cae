// Stand-in for Play services' SafeParcelWriter; hands on to ParcelWriter.
package unnamed;

import android.os.Parcel;

public abstract class SafeParcelWriter {
    public static int O(Parcel parcel, int id) {
        return ParcelWriter.beginHeader(parcel, id);
    }

    public static void K(Parcel parcel, int id, String value) {
        ParcelWriter.writeString(parcel, id, value);
    }

    public static void R(Parcel parcel, int id, int size) {
        ParcelWriter.writeHeader(parcel, id, size);
    }

    public static void Q(Parcel parcel, int start) {
        ParcelWriter.finishHeader(parcel, start);
    }
}

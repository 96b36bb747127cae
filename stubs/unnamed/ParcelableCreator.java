// Stand-in for the Play services Parcelable.Creator classes R8 merged: kind 19 reads a BundleHolder, kind 2 a ParcelableRecord.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the object header without checking its id, whereas SafeParcelReader throws a
        // ParseException when the header does not mark an object.
        int header = parcel.readInt();
        int size = (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
        int end = parcel.dataPosition() + size;
        Bundle bundle = null;
        String label = null;
        String value = null;
        int code = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int id = fieldHeader & 0xFFFF;
            int fieldSize = (fieldHeader >>> 16) == 0xFFFF ? parcel.readInt() : fieldHeader >>> 16;
            int fieldStart = parcel.dataPosition();
            if (kind == 19 && id == 1) {
                bundle = parcel.readBundle(getClass().getClassLoader());
            } else if (kind == 2 && id == 2) {
                label = parcel.readString();
            } else if (kind == 2 && id == 3) {
                code = parcel.readInt();
            } else if (kind == 2 && id == 4) {
                value = parcel.readString();
            }
            parcel.setDataPosition(fieldStart + fieldSize);
        }
        parcel.setDataPosition(end);
        return kind == 19 ? new BundleHolder(bundle) : new ParcelableRecord(label, value, code);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 19 ? new BundleHolder[size] : new ParcelableRecord[size];
    }
}

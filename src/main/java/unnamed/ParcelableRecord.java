package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends h1 {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new co3(2);
    public final String label;
    public final int code;
    public final String value;

    public ParcelableRecord(String label, String value, int code) {
        this.label = label;
        this.code = code;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // el.O opens a header and el.Q closes it at start; field 3 is declared as 4 bytes right
        // before its int.
        int start = el.O(parcel, 20293);
        el.K(parcel, 2, this.label);
        el.R(parcel, 3, 4);
        parcel.writeInt(this.code);
        el.K(parcel, 4, this.value);
        el.Q(parcel, start);
    }
}

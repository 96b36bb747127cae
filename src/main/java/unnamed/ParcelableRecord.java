package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableCreator(2);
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
        // SafeParcelWriter.O opens a header and SafeParcelWriter.Q closes it at start; field 3 is declared as 4 bytes right
        // before its int.
        int start = SafeParcelWriter.O(parcel, 20293);
        SafeParcelWriter.K(parcel, 2, this.label);
        SafeParcelWriter.R(parcel, 3, 4);
        parcel.writeInt(this.code);
        SafeParcelWriter.K(parcel, 4, this.value);
        SafeParcelWriter.Q(parcel, start);
    }
}

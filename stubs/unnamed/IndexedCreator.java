// Stand-in for an R8-merged Parcelable.Creator of media3 (renamed IndexedCreator in the app); kind 7, the only one built, makes DrmSchemeData.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator<DrmSchemeData> {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public DrmSchemeData createFromParcel(Parcel in) {
        return new DrmSchemeData(in);
    }

    @Override
    public DrmSchemeData[] newArray(int size) {
        return new DrmSchemeData[size];
    }
}

/*
 * Wraps one Bundle and writes it to a Parcel as field 1 inside a header block, with CREATOR
 * handling the reverse.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends AbstractParcelable {

    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelableCreator(19);
    public final Bundle bundle;

    /**
     * Creates a new instance of the {@link BundleHolder} class.
     *
     * @param bundle bundle
     */
    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader takes the position that beginHeader returned, so every field write must sit
        // between the two calls.
        var startPosition = ParcelWriter.beginHeader(dest, 20293);

        ParcelWriter.writeBundle(dest, 1, this.bundle);
        ParcelWriter.finishHeader(dest, startPosition);
    }
}

// Stand-in for a Play services Parcelable.Creator under its renamed name co3; hands on to ParcelableCreator.
package unnamed;

public class co3 extends ParcelableCreator {
    public co3(int kind) {
        super(kind);
    }
}

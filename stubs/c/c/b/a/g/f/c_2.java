// Stand-in for the Play services parcel helpers (shrunk name c.c.b.a.g.f.c_2).
package c.c.b.a.g.f;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {

    /**
     * Always writes flag 1; Play services writes 0 for a null value.
     */
    public static void a(Parcel parcel, Parcelable value) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value.asBinder());
    }

    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

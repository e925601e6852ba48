/*
 * Parcelable creator for PinPostMethod$Params. The untyped interface methods call typed helpers,
 * which build Params through its Parcel constructor or allocate a Params array of the requested
 * length.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class PinPostMethod$Params$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return readParams(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return createArray(i);
    }

    public PinPostMethod$Params readParams(Parcel parcel) {
        return new PinPostMethod$Params(parcel);
    }

    public PinPostMethod$Params[] createArray(int i) {
        return new PinPostMethod$Params[i];
    }
}

/*
 * Parcelable creator for ToggleLikeParams, building one from a Parcel through its Parcel
 * constructor and allocating arrays of the given size.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

final class ToggleLikeParams$1 implements Parcelable.Creator<ToggleLikeParams> {
    @Override
    public ToggleLikeParams createFromParcel(final Parcel parcel) {
        return new ToggleLikeParams(parcel);
    }

    @Override
    public ToggleLikeParams[] newArray(final int size) {
        return new ToggleLikeParams[size];
    }
}

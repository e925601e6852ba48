/*
 * Parcelable creator for TogglePageLikeParams, installed as its CREATOR; it delegates to the
 * Parcel constructor and allocates arrays of the requested size.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

final class TogglePageLikeParams$1 implements Parcelable.Creator<TogglePageLikeParams> {
    @Override
    public TogglePageLikeParams createFromParcel(final Parcel parcel) {
        return new TogglePageLikeParams(parcel);
    }

    @Override
    public TogglePageLikeParams[] newArray(final int size) {
        return new TogglePageLikeParams[size];
    }
}

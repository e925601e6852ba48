/*
 * Parcelable creator for SetNotifyMeParams, rebuilding it from a Parcel and allocating arrays of
 * the requested size.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

final class SetNotifyMeParams$1 implements Parcelable.Creator<SetNotifyMeParams> {
    @Override
    public SetNotifyMeParams createFromParcel(final Parcel parcel) {
        return new SetNotifyMeParams(parcel);
    }

    @Override
    public SetNotifyMeParams[] newArray(final int size) {
        return new SetNotifyMeParams[size];
    }
}

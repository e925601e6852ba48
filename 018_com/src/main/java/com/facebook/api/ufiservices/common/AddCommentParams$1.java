/*
 * Parcelable creator for AddCommentParams: it rebuilds an instance through the Parcel constructor
 * and allocates arrays of the requested size.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

final class AddCommentParams$1 implements Parcelable.Creator<AddCommentParams> {

    @Override
    public AddCommentParams createFromParcel(final Parcel parcel) {
        return new AddCommentParams(parcel);
    }

    @Override
    public AddCommentParams[] newArray(final int size) {
        return new AddCommentParams[size];
    }
}

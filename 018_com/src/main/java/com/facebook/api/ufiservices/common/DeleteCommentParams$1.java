/*
 * Parcelable creator for DeleteCommentParams, rebuilding one through its Parcel constructor and
 * allocating arrays of the given size.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

final class DeleteCommentParams$1 implements Parcelable.Creator<DeleteCommentParams> {
    @Override
    public DeleteCommentParams createFromParcel(final Parcel parcel) {
        return new DeleteCommentParams(parcel);
    }

    @Override
    public DeleteCommentParams[] newArray(final int size) {
        return new DeleteCommentParams[size];
    }
}

/*
 * Parcelable creator for FeedbackLoggingParams: createFromParcel calls the Parcel constructor and
 * newArray allocates an array of the given size.
 */
package com.facebook.api.ufiservices.common;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedbackLoggingParams$1 implements Parcelable.Creator<FeedbackLoggingParams> {
    @Override
    public FeedbackLoggingParams createFromParcel(final Parcel parcel) {
        return new FeedbackLoggingParams(parcel);
    }

    @Override
    public FeedbackLoggingParams[] newArray(final int size) {
        return new FeedbackLoggingParams[size];
    }
}

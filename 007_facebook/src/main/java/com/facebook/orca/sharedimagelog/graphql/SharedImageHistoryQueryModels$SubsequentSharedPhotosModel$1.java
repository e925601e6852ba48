/*
 * Parcelable creator for SubsequentSharedPhotosModel. createFromParcel passes the Parcel to the
 * model's package-private constructor, and newArray allocates a typed array of the requested size.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel[size];
    }
}

/*
 * Parcelable creator for PhotoResultModel. createFromParcel hands the Parcel to the model's
 * package-private constructor, which reads page info and the node list, and newArray allocates a
 * typed array.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel[size];
    }
}

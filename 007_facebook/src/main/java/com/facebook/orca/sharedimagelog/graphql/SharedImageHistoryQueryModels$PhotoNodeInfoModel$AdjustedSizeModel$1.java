/*
 * Parcelable creator for AdjustedSizeModel. createFromParcel hands the Parcel to the model's
 * package-private constructor, which reads back the uri string, and newArray allocates a typed
 * array of the requested size.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$AdjustedSizeModel[size];
    }
}

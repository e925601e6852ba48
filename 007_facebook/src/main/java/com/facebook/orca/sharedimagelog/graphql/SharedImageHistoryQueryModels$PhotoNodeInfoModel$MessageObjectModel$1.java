/*
 * Parcelable creator for MessageObjectModel. createFromParcel passes the Parcel to the model's
 * package-private constructor, and newArray allocates a typed array of the requested size.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel[size];
    }
}

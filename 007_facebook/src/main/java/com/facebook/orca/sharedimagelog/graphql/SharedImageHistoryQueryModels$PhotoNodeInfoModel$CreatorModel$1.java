/*
 * Parcelable creator for CreatorModel. createFromParcel delegates to the model's package-private
 * Parcel constructor, and newArray allocates a typed array of the requested size.
 */
package com.facebook.orca.sharedimagelog.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel(source, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel[size];
    }
}

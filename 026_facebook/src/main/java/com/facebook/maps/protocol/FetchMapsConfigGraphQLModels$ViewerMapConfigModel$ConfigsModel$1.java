/*
 * Parcelable.Creator for ConfigsModel. createFromParcel and newArray forward to typed helpers,
 * which hand the Parcel to the model's Parcel constructor or allocate a ConfigsModel array.
 */
package com.facebook.maps.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel createModel(Parcel source) {
        // Reading consumes the Parcel from its current position, so the Parcel must sit at the
        // start of this model's data.
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel(source);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel[] createArray(int size) {
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel[size];
    }
}

/*
 * Parcelable.Creator for ViewerMapConfigModel. The untyped createFromParcel and newArray delegate
 * to typed helpers, which pass the Parcel to the model's Parcel constructor or allocate a typed
 * array.
 */
package com.facebook.maps.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel createModel(Parcel source) {
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel(source);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel[] createArray(int size) {
        // Every slot of the new array starts null.
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel[size];
    }
}

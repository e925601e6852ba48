/*
 * Parcelable.Creator for NodesModel. createFromParcel and newArray forward to typed helpers that
 * rebuild one model from a Parcel or allocate an array of nulls.
 */
package com.facebook.maps.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel createModel(Parcel source) {
        // The constructor reads name, description and then parameterSets, the same order
        // writeToParcel writes them.
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel(source);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel[] createArray(int size) {
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel[size];
    }
}

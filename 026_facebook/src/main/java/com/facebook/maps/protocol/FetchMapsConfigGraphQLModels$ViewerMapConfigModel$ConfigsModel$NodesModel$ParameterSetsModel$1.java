/*
 * Parcelable.Creator for ParameterSetsModel. The untyped interface methods delegate to typed
 * helpers that rebuild a model from a Parcel or allocate a typed array whose slots start null.
 */
package com.facebook.maps.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel createModel(Parcel source) {
        // The constructor reads the single nodes list, the one value writeToParcel writes, and
        // wraps it as an ImmutableList.
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel(source);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel[] createArray(int size) {
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel[size];
    }
}

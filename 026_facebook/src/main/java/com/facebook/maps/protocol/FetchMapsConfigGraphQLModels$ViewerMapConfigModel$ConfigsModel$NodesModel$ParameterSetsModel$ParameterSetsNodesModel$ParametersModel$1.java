/*
 * Parcelable.Creator for ParametersModel, the innermost level. It rebuilds each parameter from a
 * Parcel, including elements of a ParameterSetsNodesModel's parameters list, and allocates typed
 * arrays.
 */
package com.facebook.maps.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createModel(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel createModel(Parcel source) {
        // The constructor reads type, intValue, stringValue and name in the order writeToParcel
        // writes them. The two strings are adjacent, so reordering them would swap their values
        // without any error.
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel(source);
    }

    public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel[] createArray(int size) {
        return new FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel[size];
    }
}

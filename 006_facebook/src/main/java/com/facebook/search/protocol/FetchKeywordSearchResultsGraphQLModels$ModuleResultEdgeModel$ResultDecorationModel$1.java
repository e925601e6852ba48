/*
 * Parcel creator for the result decoration model: createFromParcel feeds the parcel to that
 * model's constructor taking a parcel and a byte, and newArray makes a typed array of the
 * requested length with null slots.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$ResultDecorationModel[i];
    }
}

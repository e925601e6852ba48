/*
 * Parcel creator for the about-information model: createFromParcel passes the parcel to that
 * model's constructor taking a parcel and a byte, and newArray returns a typed array of the
 * requested length with null slots.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FetchKeywordSearchResultsGraphQLModels$ModuleResultEdgeModel$AboutInformationModel[i];
    }
}

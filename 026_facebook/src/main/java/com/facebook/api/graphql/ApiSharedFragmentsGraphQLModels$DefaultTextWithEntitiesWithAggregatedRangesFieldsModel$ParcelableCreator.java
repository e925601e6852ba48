/*
 * Parcelable creator for the text-with-entities model. createFromParcel builds one through the
 * model's parcel constructor, which reads ranges, text and aggregated ranges, and newArray returns
 * a typed array of the given length. The untyped overrides forward to the typed methods.
 */
package com.facebook.api.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel$ParcelableCreator
    implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createModel(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return createArray(i);
    }

    /**
     * The parcel must hold the list, string, list sequence that writeToParcel produced.
     */
    public ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel createModel(Parcel parcel)
    {
        return new ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel(parcel);
    }

    public ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel[] createArray(int i)
    {
        return new ApiSharedFragmentsGraphQLModels$DefaultTextWithEntitiesWithAggregatedRangesFieldsModel[i];
    }
}

/*
 * Android parcel creator for GraphQLCollectionsRatingFeedUnitItem. The untyped createFromParcel
 * and newArray forward to typed helpers, which build the item from a parcel or make an array of
 * it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLCollectionsRatingFeedUnitItem$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newItemArray(i);
    }

    public GraphQLCollectionsRatingFeedUnitItem create(Parcel parcel) {
        return new GraphQLCollectionsRatingFeedUnitItem(parcel);
    }

    /**
     * Returns an array of length i whose slots all start as null.
     */
    public GraphQLCollectionsRatingFeedUnitItem[] newItemArray(int i) {
        return new GraphQLCollectionsRatingFeedUnitItem[i];
    }
}

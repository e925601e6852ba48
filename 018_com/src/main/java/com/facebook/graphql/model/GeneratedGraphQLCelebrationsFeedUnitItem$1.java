/*
 * Android parcel creator for GraphQLCelebrationsFeedUnitItem. The untyped createFromParcel and
 * newArray forward to typed helpers, which build the item from a parcel or make an array of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLCelebrationsFeedUnitItem$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newItemArray(i);
    }

    public GraphQLCelebrationsFeedUnitItem create(Parcel parcel) {
        return new GraphQLCelebrationsFeedUnitItem(parcel);
    }

    /**
     * Returns an array of length i whose slots all start as null.
     */
    public GraphQLCelebrationsFeedUnitItem[] newItemArray(int i) {
        return new GraphQLCelebrationsFeedUnitItem[i];
    }
}

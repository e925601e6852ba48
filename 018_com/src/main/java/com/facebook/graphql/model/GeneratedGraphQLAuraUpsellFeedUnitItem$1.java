/*
 * Android parcel creator for GraphQLAuraUpsellFeedUnitItem. The untyped createFromParcel and
 * newArray forward to typed helpers, which build the item from a parcel or make an array of it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLAuraUpsellFeedUnitItem$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return create(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return newItemArray(i);
    }

    public GraphQLAuraUpsellFeedUnitItem create(Parcel parcel) {
        return new GraphQLAuraUpsellFeedUnitItem(parcel);
    }

    /**
     * Returns an array of length i whose slots all start as null.
     */
    public GraphQLAuraUpsellFeedUnitItem[] newItemArray(int i) {
        return new GraphQLAuraUpsellFeedUnitItem[i];
    }
}

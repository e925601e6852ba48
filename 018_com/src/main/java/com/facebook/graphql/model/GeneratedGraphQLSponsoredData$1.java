/*
 * Supplies Android's parcel machinery with the factory that rebuilds GraphQLSponsoredData
 * instances and typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSponsoredData$1 implements Parcelable.Creator {
    GeneratedGraphQLSponsoredData$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Delegates to the typed method, so the parcel constructor's read order decides how the
        // fields are restored.
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newDataArray(i);
    }

    public GraphQLSponsoredData fromParcel(Parcel parcel) {
        return new GraphQLSponsoredData(parcel);
    }

    public GraphQLSponsoredData[] newDataArray(int i) {
        return new GraphQLSponsoredData[i];
    }
}

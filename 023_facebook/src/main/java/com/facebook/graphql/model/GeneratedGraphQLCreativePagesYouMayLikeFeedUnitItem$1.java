/*
 * Android uses this creator to restore a GraphQLCreativePagesYouMayLikeFeedUnitItem by passing the
 * parcel to that class's Parcel constructor. It also allocates empty arrays of the requested size
 * for bulk unparcelling.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem$1 implements Parcelable.Creator<GraphQLCreativePagesYouMayLikeFeedUnitItem> {

    GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem$1() {
    }

    public GraphQLCreativePagesYouMayLikeFeedUnitItem createFromParcel(Parcel parcel) {
        return new GraphQLCreativePagesYouMayLikeFeedUnitItem(parcel);
    }

    public GraphQLCreativePagesYouMayLikeFeedUnitItem[] newArray(int size) {
        return new GraphQLCreativePagesYouMayLikeFeedUnitItem[size];
    }
}

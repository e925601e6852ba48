/*
 * Android uses this creator to rebuild a GraphQLDigitalGoodFeedUnitItem through its Parcel
 * constructor, and to allocate empty arrays of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLDigitalGoodFeedUnitItem$1 implements Parcelable.Creator<GraphQLDigitalGoodFeedUnitItem> {

    GeneratedGraphQLDigitalGoodFeedUnitItem$1() {
    }

    public GraphQLDigitalGoodFeedUnitItem createFromParcel(Parcel parcel) {
        return new GraphQLDigitalGoodFeedUnitItem(parcel);
    }

    public GraphQLDigitalGoodFeedUnitItem[] newArray(int size) {
        return new GraphQLDigitalGoodFeedUnitItem[size];
    }
}

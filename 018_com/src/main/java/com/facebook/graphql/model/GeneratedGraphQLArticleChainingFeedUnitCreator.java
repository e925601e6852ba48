/*
 * Android Parcelable creator installed as the model's CREATOR: the untyped interface methods
 * delegate to typed versions that rebuild a GraphQLArticleChainingFeedUnit through its Parcel
 * constructor or allocate an array of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLArticleChainingFeedUnitCreator implements Parcelable.Creator {
    GeneratedGraphQLArticleChainingFeedUnitCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcelTyped(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newArrayTyped(size);
    }

    /**
     * Field order is set by the model's Parcel constructor, which must match the order in
     * writeToParcel.
     */
    public GraphQLArticleChainingFeedUnit createFromParcelTyped(Parcel source) {
        return new GraphQLArticleChainingFeedUnit(source);
    }

    /**
     * Returns an array of the requested length with every element null.
     */
    public GraphQLArticleChainingFeedUnit[] newArrayTyped(int size) {
        return new GraphQLArticleChainingFeedUnit[size];
    }
}

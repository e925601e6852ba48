/*
 * Parcelable.Creator that Android's Parcel calls to rebuild
 * GraphQLTimelineAppCollectionItemsConnection objects, or to make empty typed arrays of them,
 * while unparcelling.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineAppCollectionItemsConnection$1 implements Parcelable.Creator<GraphQLTimelineAppCollectionItemsConnection> {
    public GraphQLTimelineAppCollectionItemsConnection createFromParcel(Parcel source) {
        // Passes the whole parcel to the model's Parcel constructor, which must consume it in the
        // same order the model's writeToParcel produced it.
        return new GraphQLTimelineAppCollectionItemsConnection(source);
    }

    public GraphQLTimelineAppCollectionItemsConnection[] newArray(int size) {
        return new GraphQLTimelineAppCollectionItemsConnection[size];
    }
}

/*
 * Parcelable.Creator that Android's Parcel calls to rebuild GraphQLTimelineMomentsEdge objects and
 * to make empty typed arrays of them.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLTimelineMomentsEdge$1 implements Parcelable.Creator<GraphQLTimelineMomentsEdge> {
    public GraphQLTimelineMomentsEdge createFromParcel(Parcel source) {
        return new GraphQLTimelineMomentsEdge(source);
    }

    public GraphQLTimelineMomentsEdge[] newArray(int size) {
        return new GraphQLTimelineMomentsEdge[size];
    }
}

/*
 * Android uses this creator to rebuild GraphQLSimilarPagesConnection objects from a Parcel,
 * through that class's Parcel constructor, and to allocate arrays of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLSimilarPagesConnection$1 implements Parcelable.Creator<GraphQLSimilarPagesConnection> {
    
    GeneratedGraphQLSimilarPagesConnection$1() {}
    
    @Override
    public GraphQLSimilarPagesConnection createFromParcel(Parcel source) {
        // The Parcel must be positioned where writeToParcel began, because the constructor reads
        // fields in the order they were written.
        return new GraphQLSimilarPagesConnection(source);
    }
    
    @Override
    public GraphQLSimilarPagesConnection[] newArray(int size) {
        return new GraphQLSimilarPagesConnection[size];
    }
}

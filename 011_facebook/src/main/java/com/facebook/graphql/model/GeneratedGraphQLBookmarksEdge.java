/*
 * Wraps one GraphQLBookmark under the JSON key node, forming one element of the connection's edges
 * list, and parcels it as a single nested parcelable.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLBookmarksEdge implements Parcelable {
    public static final Parcelable.Creator<GraphQLBookmarksEdge> CREATOR = new GeneratedGraphQLBookmarksEdge$1();

    @JsonProperty("node")
    public final GraphQLBookmark node;

    @Override
    public int describeContents() {
        return 0;
    }

    public GeneratedGraphQLBookmarksEdge() {
        this.node = null;
    }

    protected GeneratedGraphQLBookmarksEdge(Parcel parcel) {
        // GraphQLBookmark's class loader lets the nested bookmark and its own nested values
        // resolve their classes; a null node stays null.
        this.node = (GraphQLBookmark) parcel.readParcelable(GraphQLBookmark.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.node, flags);
    }
}

/*
 * Holds a list of bookmark edges under the JSON key edges and copies it through an Android Parcel
 * as a single list value. writeToParcel stores the list with writeList, and the Parcel constructor
 * reads it back with the GraphQLBookmarksEdge class loader so each element can be rebuilt as that
 * parcelable type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLBookmarksConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLBookmarksConnection> CREATOR = new GeneratedGraphQLBookmarksConnection$1();

    @JsonProperty("edges")
    public final ImmutableList<GraphQLBookmarksEdge> edges;

    @Override
    public int describeContents() {
        return 0;
    }

    public GeneratedGraphQLBookmarksConnection() {
        this.edges = null;
    }

    protected GeneratedGraphQLBookmarksConnection(Parcel parcel) {
        // A null list written by writeList reads back as null before the ImmutableList conversion.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLBookmarksEdge.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(this.edges);
    }
}

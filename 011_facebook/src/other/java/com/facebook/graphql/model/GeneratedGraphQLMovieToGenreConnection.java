/*
 * Wraps the list of genre pages for a movie and moves that single list through an Android Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLMovieToGenreConnection implements Parcelable {

    @JsonProperty("nodes")
    public final ImmutableList<GraphQLPage> nodes;

    public GeneratedGraphQLMovieToGenreConnection() {
        this.nodes = null;
    }

    protected GeneratedGraphQLMovieToGenreConnection(Parcel parcel) {
        // Each list element is restored with the GraphQLPage class loader. A list written as null
        // comes back from readArrayList as null before ImmutableListHelper converts it.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.nodes);
    }

    public static final Creator<GraphQLMovieToGenreConnection> CREATOR = new GeneratedGraphQLMovieToGenreConnection$1();
}

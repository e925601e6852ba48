/*
 * Keeps a movie genre page's id and URL string, and copies both through an Android Parcel with the
 * id first and the URL second.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLMovieGenrePageRole implements Parcelable {

    @JsonProperty("id")
    public final String id;

    @JsonProperty("url")
    public final String urlString;

    private GraphQLNode node = null;

    private GraphQLEntity entity = null;

    public GeneratedGraphQLMovieGenrePageRole() {
        this.id = null;
        this.urlString = null;
    }

    protected GeneratedGraphQLMovieGenrePageRole(Parcel parcel) {
        // Both values are strings, so reading them in the wrong order would not fail but would
        // swap the id and URL. The order must match writeToParcel.
        this.id = parcel.readString();
        this.urlString = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.urlString);
    }

    public static final Creator<GraphQLMovieGenrePageRole> CREATOR = new GeneratedGraphQLMovieGenrePageRole$1();
}

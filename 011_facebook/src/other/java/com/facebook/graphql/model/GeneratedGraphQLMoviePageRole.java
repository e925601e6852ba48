/*
 * Describes a movie page by its id and URL, its genre connection, and lists of director, music
 * contributor and writer pages, and moves all six through an Android Parcel. The parcel
 * constructor reads them in exactly the order writeToParcel writes them: directors, id, genres,
 * music contributors, URL, writers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLMoviePageRole implements Parcelable {

    @JsonProperty("directors")
    public final ImmutableList<GraphQLPage> directors;

    @JsonProperty("id")
    public final String id;

    @JsonProperty("movie_genres")
    public final GraphQLMovieToGenreConnection movieGenres;

    @JsonProperty("music_contributors")
    public final ImmutableList<GraphQLPage> musicContributors;

    @JsonProperty("url")
    public final String urlString;

    @JsonProperty("writers")
    public final ImmutableList<GraphQLPage> writers;

    private GraphQLNode node = null;

    private GraphQLEntity entity = null;

    /**
     * Every field starts null, including all three lists, so readers must not assume that any list
     * is present.
     */
    public GeneratedGraphQLMoviePageRole() {
        this.directors = null;
        this.id = null;
        this.movieGenres = null;
        this.musicContributors = null;
        this.urlString = null;
        this.writers = null;
    }

    protected GeneratedGraphQLMoviePageRole(Parcel parcel) {
        // Three of the six values are lists of GraphQLPage read the same way. A change in order
        // would still load, but would put, for example, the writers into directors.
        this.directors = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
        this.id = parcel.readString();
        // The genre connection is a nested parcelable and comes back null when none was written.
        this.movieGenres = (GraphQLMovieToGenreConnection) parcel.readParcelable(GraphQLMovieToGenreConnection.class.getClassLoader());
        this.musicContributors = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
        this.urlString = parcel.readString();
        this.writers = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPage.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.directors);
        parcel.writeString(this.id);
        parcel.writeParcelable(this.movieGenres, i);
        parcel.writeList(this.musicContributors);
        parcel.writeString(this.urlString);
        parcel.writeList(this.writers);
    }

    public static final Creator<GraphQLMoviePageRole> CREATOR = new GeneratedGraphQLMoviePageRole$1();
}

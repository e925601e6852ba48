/*
 * Groups four optional role objects (movie, TV airable, TV program, TV series episode) under their
 * JSON keys and moves them through an Android Parcel. Each role is written with writeParcelable
 * and read back with readParcelable in one fixed order. The writer and the Parcel constructor must
 * therefore list the fields identically, and a field added to one must go in at the same spot in
 * the other. The CREATOR passes a parcel to the GraphQLPageRoleSet constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLPageRoleSet implements Parcelable {

  @JsonProperty("movie")
  public final GraphQLMoviePageRole movie;
  @JsonProperty("tv_airable")
  public final GraphQLTvAirablePageRole tvAirable;
  @JsonProperty("tv_program")
  public final GraphQLTvProgramPageRole tvProgram;
  @JsonProperty("tv_series_episode")
  public final GraphQLTvSeriesEpisodePageRole tvSeriesEpisode;

  /**
   * Without a parcel every role is null.
   */
  public GeneratedGraphQLPageRoleSet() {
    movie = null;
    tvAirable = null;
    tvProgram = null;
    tvSeriesEpisode = null;
  }

  protected GeneratedGraphQLPageRoleSet(Parcel in) {
    // readParcelable takes each role type's class loader so it can find that type's creator; a
    // role written as null comes back as null.
    movie = (GraphQLMoviePageRole) in.readParcelable(
        GraphQLMoviePageRole.class.getClassLoader());
    tvAirable = (GraphQLTvAirablePageRole) in.readParcelable(
        GraphQLTvAirablePageRole.class.getClassLoader());
    tvProgram = (GraphQLTvProgramPageRole) in.readParcelable(
        GraphQLTvProgramPageRole.class.getClassLoader());
    tvSeriesEpisode = (GraphQLTvSeriesEpisodePageRole) in.readParcelable(
        GraphQLTvSeriesEpisodePageRole.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The flags are passed on unchanged to each nested role.
    dest.writeParcelable(movie, flags);
    dest.writeParcelable(tvAirable, flags);
    dest.writeParcelable(tvProgram, flags);
    dest.writeParcelable(tvSeriesEpisode, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<GraphQLPageRoleSet> CREATOR =
    new Parcelable.Creator<GraphQLPageRoleSet>() {
      @Override
      public GraphQLPageRoleSet createFromParcel(Parcel in) {
        return new GraphQLPageRoleSet(in);
      }

      @Override
      public GraphQLPageRoleSet[] newArray(int size) {
        return new GraphQLPageRoleSet[size];
      }
    };
}

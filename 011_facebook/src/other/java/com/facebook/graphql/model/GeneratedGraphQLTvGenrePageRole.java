/*
 * Base model for a page's role as a TV genre, holding an id and a URL that are parcelled as two
 * strings through the separate creator class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Represents the role of a page as a genre of tv programs.
 */
public abstract class GeneratedGraphQLTvGenrePageRole implements Parcelable {

  public static final Parcelable.Creator<GraphQLTvGenrePageRole> CREATOR =
      new GeneratedGraphQLTvGenrePageRole$1();
  @JsonProperty("id")
  public final String id;
  @JsonProperty("url")
  public final String urlString;

  private GraphQLNode node = null;
  private GraphQLEntity entity = null;

  public GeneratedGraphQLTvGenrePageRole() {
    this.id = null;
    this.urlString = null;
  }

  /**
   * Reads id before urlString to match writeToParcel; reading them the other way round would swap
   * the two values.
   */
  protected GeneratedGraphQLTvGenrePageRole(final Parcel parcel) {
    id = parcel.readString();
    urlString = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(final Parcel parcel, final int flags) {
    // A null id or URL is written and read back as null.
    parcel.writeString(id);
    parcel.writeString(urlString);
  }


}

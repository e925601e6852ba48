/*
 * Immutable model of one search suggestion: its icon image, id, query title and URL string. It is
 * parceled as image, id, title and URL, and the parcel constructor reads the same order before the
 * creator class returns the concrete subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLSearchSuggestion implements Parcelable {
  private GraphQLNode node = null;

  @JsonProperty("icon_image")
  public final GraphQLImage iconImage;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("query_title")
  public final GraphQLGraphSearchQueryTitle queryTitle;

  @JsonProperty("url")
  public final String urlString;

  /**
   * All four JSON fields start null, and the private field keeps its own null initializer.
   */
  public GeneratedGraphQLSearchSuggestion() {
    iconImage = null;
    id = null;
    queryTitle = null;
    urlString = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(iconImage, flags);
    parcel.writeString(id);
    parcel.writeParcelable(queryTitle, flags);
    parcel.writeString(urlString);
  }

  protected GeneratedGraphQLSearchSuggestion(Parcel parcel) {
    // Strings and parcelables alternate here, so reading out of order would try to read a string
    // as a parcelable.
    iconImage = parcel.readParcelable(GraphQLImage.class.getClassLoader());
    id = parcel.readString();
    queryTitle = parcel.readParcelable(GraphQLGraphSearchQueryTitle.class.getClassLoader());
    urlString = parcel.readString();
  }

  public static final Parcelable.Creator<GraphQLSearchSuggestion> CREATOR = new GeneratedGraphQLSearchSuggestion$1();
}

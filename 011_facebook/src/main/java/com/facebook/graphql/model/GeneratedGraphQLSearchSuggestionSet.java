/*
 * Immutable wrapper around one search-suggestions connection. It is parceled as a single nested
 * parcelable and rebuilt by the creator class assigned to CREATOR.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLSearchSuggestionSet implements Parcelable {
  @JsonProperty("suggestions")
  public final GraphQLSearchSuggestionsConnection suggestions;

  public GeneratedGraphQLSearchSuggestionSet() {
    suggestions = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(suggestions, flags);
  }

  protected GeneratedGraphQLSearchSuggestionSet(Parcel parcel) {
    // The connection's class loader lets the nested parcelable's class be resolved; a null
    // connection written earlier reads back as null.
    suggestions = parcel.readParcelable(GraphQLSearchSuggestionsConnection.class.getClassLoader());
  }

  public static final Parcelable.Creator<GraphQLSearchSuggestionSet> CREATOR = new GeneratedGraphQLSearchSuggestionSet$1();
}

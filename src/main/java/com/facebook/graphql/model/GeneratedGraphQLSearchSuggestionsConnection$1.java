package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator behind CREATOR. Unmarshalling goes through the model's Parcel constructor, and
 * newArray returns a typed array so casts to the model array succeed.
 */
final class GeneratedGraphQLSearchSuggestionsConnection$1 implements Parcelable.Creator<GraphQLSearchSuggestionsConnection> {
  GeneratedGraphQLSearchSuggestionsConnection$1() {
  }

  @Override
  public GraphQLSearchSuggestionsConnection createFromParcel(Parcel source) {
    return new GraphQLSearchSuggestionsConnection(source);
  }

  @Override
  public GraphQLSearchSuggestionsConnection[] newArray(int size) {
    return new GraphQLSearchSuggestionsConnection[size];
  }
}

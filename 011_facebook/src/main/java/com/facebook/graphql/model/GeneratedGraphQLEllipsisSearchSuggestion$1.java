/*
 * Creator that Android uses to turn a Parcel back into a GraphQLEllipsisSearchSuggestion through
 * the model's Parcel constructor, and to allocate typed arrays of a given size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/* package */ final class GeneratedGraphQLEllipsisSearchSuggestion$1 implements Parcelable.Creator<GraphQLEllipsisSearchSuggestion> {
    GeneratedGraphQLEllipsisSearchSuggestion$1() {
    }

    @Override
    public GraphQLEllipsisSearchSuggestion createFromParcel(Parcel parcel) {
      return new GraphQLEllipsisSearchSuggestion(parcel);
    }

    @Override
    public GraphQLEllipsisSearchSuggestion[] newArray(int size) {
      return new GraphQLEllipsisSearchSuggestion[size];
    }
  }

/*
 * Immutable search-suggestion model holding a query title and a list of result display styles.
 * Jackson fills it from query_title and search_result_style_list, and it is also passed around as
 * a Parcelable. The title travels through writeParcelable and readParcelable. The list goes
 * through writeList and readArrayList and is then wrapped as an ImmutableList by
 * ImmutableListHelper.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEllipsisSearchSuggestion implements Parcelable {
  public static final Creator<GraphQLEllipsisSearchSuggestion> CREATOR = new GeneratedGraphQLEllipsisSearchSuggestion$1();

  @JsonProperty("query_title")
  public final GraphQLGraphSearchQueryTitle queryTitle;
  @JsonProperty("search_result_style_list")
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> searchResultStyleList;

  public GeneratedGraphQLEllipsisSearchSuggestion() {
    queryTitle = null;
    searchResultStyleList = null;
  }

  protected GeneratedGraphQLEllipsisSearchSuggestion(Parcel parcel) {
    queryTitle = (GraphQLGraphSearchQueryTitle)parcel.readParcelable(GraphQLGraphSearchQueryTitle.class.getClassLoader());
    // Reads the list after the title, matching the write order; readArrayList uses the enum's
    // class loader to resolve the elements before the list is wrapped.
    searchResultStyleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLGraphSearchResultsDisplayStyle.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(queryTitle, flags);
    // writeList writes the element count and then each element; a null list is written as a count
    // of -1.
    parcel.writeList(searchResultStyleList);
  }
}

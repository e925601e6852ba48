/*
 * Describes a search query: an id, a function string, a title, a nested filtered query of the same
 * type, a results connection, display styles, top filter groups and a URL. The Parcel constructor
 * reads the eight values in the order writeToParcel writes them: one parcelable, two strings, two
 * parcelables, two lists and one string. Reordering either side shifts every later read. Jackson
 * maps the snake_case keys onto the final fields, and CREATOR hands each parcel to the concrete
 * subclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLGraphSearchQuery implements Parcelable {
  /**
   * All eight fields start null, so an object built without a parcel has no values until the JSON
   * mapper fills them.
   */
  public GeneratedGraphQLGraphSearchQuery() {
    this.filteredQuery = null;
    this.id = null;
    this.queryFunction = null;
    this.queryTitle = null;
    this.results = null;
    this.searchResultStyleList = null;
    this.topFilters = null;
    this.urlString = null;
  }

  protected GeneratedGraphQLGraphSearchQuery(Parcel in) {
    // filteredQuery has the same type as this object, so reading it goes back through CREATOR and
    // the nesting depth follows the data; a null written there reads back as null and ends the
    // chain.
    this.filteredQuery = (GraphQLGraphSearchQuery) in.readParcelable(GraphQLGraphSearchQuery.class.getClassLoader());
    this.id = in.readString();
    this.queryFunction = in.readString();
    this.queryTitle = (GraphQLGraphSearchQueryTitle) in.readParcelable(GraphQLGraphSearchQueryTitle.class.getClassLoader());
    this.results = (GraphQLGraphSearchResultsConnection) in.readParcelable(GraphQLGraphSearchResultsConnection.class.getClassLoader());
    // readArrayList uses each list's class loader to rebuild that list's elements, and the style
    // list is read before the filter groups, as they were written.
    this.searchResultStyleList = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLGraphSearchResultsDisplayStyle.class.getClassLoader()));
    this.topFilters = ImmutableListHelper.toImmutableList(in.readArrayList(com.facebook.graphql.model.GraphQLGraphSearchQueryFilterGroup.class.getClassLoader()));
    this.urlString = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Builds the concrete subclass from a parcel, while newArray only allocates the array the
   * framework asks for.
   */
  public static final Parcelable.Creator<GraphQLGraphSearchQuery> CREATOR = new Parcelable.Creator<GraphQLGraphSearchQuery>() {
    @Override
    public GraphQLGraphSearchQuery createFromParcel(Parcel source) {
      return new GraphQLGraphSearchQuery(source);
    }

    @Override
    public GraphQLGraphSearchQuery[] newArray(int size) {
      return new GraphQLGraphSearchQuery[size];
    }
  };

  @JsonProperty("filtered_query")
  public final GraphQLGraphSearchQuery filteredQuery;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("query_function")
  public final String queryFunction;

  @JsonProperty("query_title")
  public final GraphQLGraphSearchQueryTitle queryTitle;

  @JsonProperty("results")
  public final GraphQLGraphSearchResultsConnection results;

  @JsonProperty("search_result_style_list")
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> searchResultStyleList;

  @JsonProperty("top_filters")
  public final ImmutableList<GraphQLGraphSearchQueryFilterGroup> topFilters;

  @JsonProperty("url")
  public final String urlString;

  private GraphQLNode node = null;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This follows the same sequence as the Parcel constructor, so keep both in step when adding
    // or moving a field.
    dest.writeParcelable(this.filteredQuery, flags);
    dest.writeString(this.id);
    dest.writeString(this.queryFunction);
    dest.writeParcelable(this.queryTitle, flags);
    dest.writeParcelable(this.results, flags);
    // writeList writes a null list as -1, so the reader gets null back for it.
    dest.writeList(this.searchResultStyleList);
    dest.writeList(this.topFilters);
    dest.writeString(this.urlString);
  }
}

/*
 * Holds one page of place-search output together with its paging state and the prefetch tags that
 * travel with it. Callers fill it through setters after a fetch, and CheckinPrefetchService stamps
 * the prefetch id and source onto it before logging a prefetch success.
 */
package com.facebook.places.checkin.models;

import com.facebook.graphql.enums.GraphQLCheckinPromptType;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinPlace;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Model for intermediate store of search data returned from the server
 */
public class SearchResults {

  /**
   * query, prefetchId and prefetchSource start as empty strings, so their getters return "" until
   * set; cursor and promptType have no default and stay null until set.
   */
  private String query = "";
  /**
   * The no-arg constructor keeps this empty mutable list. The list constructor stores the caller's
   * list as given, and getPlaces returns that same reference, so changes made through either side
   * are shared.
   */
  private List<PlacesGraphQLInterfaces$CheckinPlace> places = Lists.newArrayList();

  private String cursor;
  /**
   * checkinPlace and locationName can be set but have no getter in this class.
   */
  private PlacesGraphQLInterfaces$CheckinPlace checkinPlace;
  private String locationName;
  /**
   * hasMore stays false and listType stays TRADITIONAL unless a setter changes them.
   */
  private boolean hasMore = false;
  private SearchResults$ListType listType = SearchResults$ListType.TRADITIONAL;
  private GraphQLCheckinPromptType promptType;
  private String prefetchId = "";
  private String prefetchSource = "";

  public SearchResults(List<PlacesGraphQLInterfaces$CheckinPlace> places) {
    this.places = places;
  }

  public SearchResults() {}

  /**
   * @param cursor cursor can be null
   */
  public void setCursor(String cursor) {
    this.cursor = cursor;
  }

  public String getCursor() {
    return cursor;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public String getQuery() {
    return query;
  }

  public List<PlacesGraphQLInterfaces$CheckinPlace> getPlaces() {
    return places;
  }

  public void setCheckinPlace(PlacesGraphQLInterfaces$CheckinPlace checkinPlace) {
    this.checkinPlace = checkinPlace;
  }

  public void setLocationName(String locationName) {
    this.locationName = locationName;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  public void setListType(SearchResults$ListType listType) {
    this.listType = listType;
  }

  public SearchResults$ListType getListType() {
    return listType;
  }

  public void setPromptType(GraphQLCheckinPromptType promptType) {
    this.promptType = promptType;
  }

  public GraphQLCheckinPromptType getPromptType() {
    return promptType;
  }

  public void setPrefetchId(String prefetchId) {
    this.prefetchId = prefetchId;
  }

  public void setPrefetchSource(String prefetchSource) {
    this.prefetchSource = prefetchSource;
  }

  public String getPrefetchId() {
    return prefetchId;
  }

  public String getPrefetchSource() {
    return prefetchSource;
  }
}

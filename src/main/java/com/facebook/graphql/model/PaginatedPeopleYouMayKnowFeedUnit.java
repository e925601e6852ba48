package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The people-you-may-know unit whose people come page by page: the feed query asks for its
 * all_users connection, one edge per suggested person. The person on screen (the current
 * position) is client state, not serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaginatedPeopleYouMayKnowFeedUnit implements FeedUnit {
  @JsonProperty("__type__")
  GraphQLObjectType type = new GraphQLObjectType("PaginatedPeopleYouMayKnowFeedUnit");

  @JsonProperty("cache_id")
  String cacheId;

  @JsonProperty("debug_info")
  String debugInfo;

  @JsonProperty("tracking")
  String tracking;

  @JsonProperty("all_users")
  @Nullable
  GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection allUsers;

  /** When the unit was fetched, in milliseconds; -1 while unknown. */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;

  @JsonIgnore
  private int currentPosition;

  public PaginatedPeopleYouMayKnowFeedUnit() {
  }

  @Override
  public GraphQLObjectType getType() {
    return type;
  }

  @Override
  public long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Override
  public String getCacheId() {
    return cacheId;
  }

  @Override
  public String getDebugInfo() {
    return debugInfo;
  }

  public String getTracking() {
    return tracking;
  }

  @Nullable
  public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection getAllUsers() {
    return allUsers;
  }

  /** The suggested people fetched so far, in order; empty when there are none. */
  @JsonIgnore
  public List<GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersEdge> getUsers() {
    if (allUsers == null || allUsers.getEdges() == null) {
      return ImmutableList.of();
    }
    return allUsers.getEdges();
  }

  @JsonIgnore
  public int getItemCount() {
    return getUsers().size();
  }

  @JsonIgnore
  public PeopleYouMayKnowFeedUnitItem getItem(int position) {
    return getUsers().get(position);
  }

  /**
   * A copy of this unit that suggests the given people instead; the position on screen is kept.
   */
  public PaginatedPeopleYouMayKnowFeedUnit withAllUsers(
      @Nullable GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection users) {
    PaginatedPeopleYouMayKnowFeedUnit copy = new PaginatedPeopleYouMayKnowFeedUnit();
    copy.type = type;
    copy.cacheId = cacheId;
    copy.debugInfo = debugInfo;
    copy.tracking = tracking;
    copy.allUsers = users;
    copy.fetchTimeMs = fetchTimeMs;
    copy.currentPosition = currentPosition;
    return copy;
  }

  /** The position of the person on screen. */
  @JsonIgnore
  public int getCurrentPosition() {
    return currentPosition;
  }

  @JsonIgnore
  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
  }
}

package com.facebook.timeline.protocol;

/**
 * A timeline header fetch: whose header, and which of the header queries asks for it.
 */
public class FetchTimelineHeaderParams {
  /** The header queries (FetchTimelineHeaderGraphQL's user timeline queries). */
  public enum QueryType {
    USER_TIMELINE,
    USER_TIMELINE_WITH_CONTEXT,
    INITIAL_USER_TIMELINE_PLUTONIUM,
    FULL_USER_TIMELINE_PLUTONIUM
  }

  private final long profileId;
  private final QueryType queryType;

  public FetchTimelineHeaderParams(long profileId, QueryType queryType) {
    this.profileId = profileId;
    this.queryType = queryType;
  }

  public long getProfileId() {
    return profileId;
  }

  public QueryType getQueryType() {
    return queryType;
  }
}

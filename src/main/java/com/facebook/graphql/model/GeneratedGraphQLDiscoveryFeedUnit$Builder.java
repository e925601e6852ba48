/*
 * Public field bag for a discovery feed unit: item lists and titles for its many sections, action
 * links, creation times, tracking strings, a cache id and debug info. Callers set the fields
 * directly, and apart from the constructor there are no methods, so nothing here validates or
 * copies what is assigned.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Builds a {@link GraphQLDiscoveryFeedUnit}: the fields its constructor copies.
 */
public class GeneratedGraphQLDiscoveryFeedUnit$Builder {
  /**
   * Every reference field starts null and every long starts 0 until a caller assigns it.
   */
  public ImmutableList<GraphQLStoryActionLink> actionLinks;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> appsItems;
  public GraphQLTextWithEntities articleChainingTitle;
  public String cacheId;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> celebsItems;
  public GraphQLTextWithEntities celebsTitle;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> collectionsRatingItems;
  public GraphQLTextWithEntities collectionsRatingTitle;
  public long creationTime;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> creativeDiscoveryItems;
  public GraphQLTextWithEntities creativeDiscoveryTitle;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> creativePssItems;
  public GraphQLTextWithEntities creativePssTitle;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> creativePymlItems;
  public GraphQLTextWithEntities creativePymlTitle;
  public String debugInfo;
  public ImmutableList<GraphQLStoryActionLink> discoveryActionLinks;
  public long discoveryCreationTime;
  public GraphQLDiscoveryDomain discoveryDomain;
  public long friendsNearbyCreationTime;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> friendsNearbyItems;
  public GraphQLTextWithEntities friendsNearbyTitle;
  public String friendsNearbyTracking;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> gysjItems;
  public GraphQLTextWithEntities gysjTitle;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> mobileZeroUpsellItems;
  public GraphQLTextWithEntities mobileZeroUpsellTitle;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> presenceItems;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> pymkItems;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> pymlItems;
  public GraphQLTextWithEntities pymlTitle;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> pymlWithLargeImageItems;
  public GraphQLTextWithEntities pymlWithLargeImageTitle;
  public ImmutableList<GraphQLStoryActionLink> savedActionLinks;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> savedItems;
  public GraphQLTextWithEntities savedTitle;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> socialWifiItems;
  public GraphQLTextWithEntities socialWifiTitle;
  public GraphQLTextWithEntities surveyTitle;
  public String surveyTracking;
  public GraphQLTextWithEntities title;
  public String tracking;
  public ImmutableList<GraphQLDiscoveryFeedUnitItem> trendingGamesItems;
  public GraphQLTextWithEntities videoChainingTitle;

  public GeneratedGraphQLDiscoveryFeedUnit$Builder() {
    // checkState throws IllegalStateException unless the instance is a
    // GraphQLDiscoveryFeedUnit$Builder, so using new on this class itself fails and only that
    // subclass can be created.
    Preconditions.checkState(this instanceof GraphQLDiscoveryFeedUnit$Builder);
  }
}

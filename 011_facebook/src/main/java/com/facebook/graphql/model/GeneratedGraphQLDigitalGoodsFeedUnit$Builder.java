/*
 * Collects field values for a digital-goods feed unit and hands itself to the
 * GraphQLDigitalGoodsFeedUnit constructor in build(). Setters return the builder so calls can
 * chain. Fields that have no setter are public and can be assigned directly.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLDigitalGoodsFeedUnit$Builder {
  public GraphQLTextWithEntities articleChainingTitle;
  public String cacheId;
  public GraphQLTextWithEntities celebsTitle;
  public GraphQLTextWithEntities collectionsRatingTitle;
  public GraphQLTextWithEntities creativeDiscoveryTitle;
  public GraphQLTextWithEntities creativePssTitle;
  public GraphQLTextWithEntities creativePymlTitle;
  public String debugInfo;
  public ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems;
  public GraphQLTextWithEntities friendsNearbyTitle;
  public String friendsNearbyTracking;
  public GraphQLTextWithEntities gysjTitle;
  public GraphQLTextWithEntities mobileZeroUpsellTitle;
  public GraphQLTextWithEntities pymlTitle;
  public GraphQLTextWithEntities pymlWithLargeImageTitle;
  public GraphQLTextWithEntities savedTitle;
  public GraphQLTextWithEntities socialWifiTitle;
  public GraphQLTextWithEntities surveyTitle;
  public String surveyTracking;
  public GraphQLTextWithEntities title;
  public String tracking;
  public GraphQLTextWithEntities videoChainingTitle;

  /**
   * Only an instance of GraphQLDigitalGoodsFeedUnit$Builder passes this check. Constructing this
   * class or any other subclass directly throws IllegalStateException, and this check is what
   * makes the casts in the setters and in build() hold.
   */
  public GeneratedGraphQLDigitalGoodsFeedUnit$Builder() {
    Preconditions.checkState(this instanceof GraphQLDigitalGoodsFeedUnit$Builder);
  }

  /**
   * Each setter stores the value as given, null included, and returns this cast to the subclass,
   * so calls chain, e.g. setCacheId(id).setTracking(t).build().
   */
  public GraphQLDigitalGoodsFeedUnit$Builder setCacheId(String value) {
    this.cacheId = value;
    return (GraphQLDigitalGoodsFeedUnit$Builder) this;
  }

  public GraphQLDigitalGoodsFeedUnit$Builder setDigitalGoodsItems(ImmutableList<GraphQLDigitalGoodFeedUnitItem> value) {
    this.digitalGoodsItems = value;
    return (GraphQLDigitalGoodsFeedUnit$Builder) this;
  }

  public GraphQLDigitalGoodsFeedUnit$Builder setTracking(String value) {
    this.tracking = value;
    return (GraphQLDigitalGoodsFeedUnit$Builder) this;
  }

  public GraphQLDigitalGoodsFeedUnit build() {
    return new GraphQLDigitalGoodsFeedUnit((GraphQLDigitalGoodsFeedUnit$Builder) this);
  }
}

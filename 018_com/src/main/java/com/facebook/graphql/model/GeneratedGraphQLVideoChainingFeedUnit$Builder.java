/*
 * Gathers the values for a video chaining feed unit before the unit exists. Each of the 26 public
 * fields starts as null and is read by reference by the protected builder constructor of
 * GeneratedGraphQLVideoChainingFeedUnit, which copies them into the unit's private fields. The
 * setters return this object cast to GraphQLVideoChainingFeedUnit$Builder so calls can be chained,
 * and the constructor's state check makes that cast succeed for every instance that finishes
 * construction.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLVideoChainingFeedUnit$Builder {
  /**
   * Preconditions.checkState throws IllegalStateException when its check fails, so constructing
   * this class directly, or any subclass that is not a GraphQLVideoChainingFeedUnit$Builder, fails
   * right here.
   */
  public GeneratedGraphQLVideoChainingFeedUnit$Builder()
  {
    // Setters cast to the concrete builder, so only that subclass may be instantiated.
    Preconditions.checkState(this instanceof GraphQLVideoChainingFeedUnit$Builder);
  }

    /**
     * A field that is never assigned reaches the built unit as null. Fields without a setter below
     * can still be assigned directly because they are public.
     */
    @Nullable
  public GraphQLTextWithEntities articleChainingTitle = null;
    @Nullable
  public String cacheId = null;
    @Nullable
  public GraphQLTextWithEntities celebsTitle = null;
    @Nullable
  public GraphQLTextWithEntities collectionsRatingTitle = null;
    @Nullable
  public GraphQLTextWithEntities creativePssTitle = null;
    @Nullable
  public GraphQLTextWithEntities creativePymlTitle = null;
    @Nullable
  public String debugInfo = null;
    @Nullable
  public GraphQLTextWithEntities friendsNearbyTitle = null;
    @Nullable
  public String friendsNearbyTracking = null;
    @Nullable
  public GraphQLTextWithEntities gysjTitle = null;
    @Nullable
  public String id = null;
    @Nullable
  public GraphQLTextWithEntities mobileZeroUpsellTitle = null;
    @Nullable
  public GraphQLVideo originalVideo = null;
    @Nullable
  public GraphQLTextWithEntities pymlTitle = null;
    @Nullable
  public GraphQLTextWithEntities pymlWithLargeImageTitle = null;
    @Nullable
  public GraphQLTextWithEntities savedTitle = null;
    @Nullable
  public GraphQLTextWithEntities shortSummary = null;
    @Nullable
  public GraphQLTextWithEntities socialWifiTitle = null;
    @Nullable
  public GraphQLSuggestedVideoConnection suggestedVideos = null;
    @Nullable
  public GraphQLTextWithEntities summary = null;
    @Nullable
  public GraphQLTextWithEntities surveyTitle = null;
    @Nullable
  public String surveyTracking = null;
    @Nullable
  public GraphQLTextWithEntities title = null;
    @Nullable
  public String tracking = null;
    @Nullable
  public String urlString = null;
    @Nullable
  public GraphQLTextWithEntities videoChainingTitle = null;

    /**
     * Each setter stores the given reference without copying or checking it and returns the same
     * builder, so calling a setter twice keeps only the later value.
     */
    public GraphQLVideoChainingFeedUnit$Builder setCacheId(@Nullable String value)
  {
    this.cacheId = value;
    return (GraphQLVideoChainingFeedUnit$Builder)this;
  }

    public GraphQLVideoChainingFeedUnit$Builder setDebugInfo(@Nullable String value)
  {
    this.debugInfo = value;
    return (GraphQLVideoChainingFeedUnit$Builder)this;
  }

    public GraphQLVideoChainingFeedUnit$Builder setOriginalVideo(@Nullable GraphQLVideo value)
  {
    this.originalVideo = value;
    return (GraphQLVideoChainingFeedUnit$Builder)this;
  }

    public GraphQLVideoChainingFeedUnit$Builder setSuggestedVideos(@Nullable GraphQLSuggestedVideoConnection value)
  {
    this.suggestedVideos = value;
    return (GraphQLVideoChainingFeedUnit$Builder)this;
  }

    public GraphQLVideoChainingFeedUnit$Builder setTracking(@Nullable String value)
  {
    this.tracking = value;
    return (GraphQLVideoChainingFeedUnit$Builder)this;
  }

    public GraphQLVideoChainingFeedUnit$Builder setVideoChainingTitle(@Nullable GraphQLTextWithEntities value)
  {
    this.videoChainingTitle = value;
    return (GraphQLVideoChainingFeedUnit$Builder)this;
  }
}

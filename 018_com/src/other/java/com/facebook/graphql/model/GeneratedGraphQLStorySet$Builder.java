/*
 * Mutable holder for assembling a GraphQLStorySet. Its 27 public nullable fields mirror the
 * model's data and are filled in one of three ways: directly, through the six chained setters, or
 * all at once from an existing story set by fromStorySet. build() passes the holder to
 * GraphQLStorySet's constructor and then runs postprocess() when the result implements
 * Postprocessable. The constructor rejects any object that is not a GraphQLStorySet$Builder, and
 * that check is what makes the casts of this in build() and in the setters valid.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLStorySet$Builder
{
    /**
     * The fields are public and unchecked, and null means the value is absent; any field without a
     * setter below is assigned directly.
     */
    @Nullable
    public GraphQLStorySetStoriesConnection allStories;
    @Nullable
    public GraphQLTextWithEntities articleChainingTitle;
    @Nullable
    public String cacheId;
    @Nullable
    public GraphQLTextWithEntities celebsTitle;
    @Nullable
    public GraphQLTextWithEntities collectionsRatingTitle;
    @Nullable
    public GraphQLTextWithEntities creativePssTitle;
    @Nullable
    public GraphQLTextWithEntities creativePymlTitle;
    @Nullable
    public String debugInfo;
    @Nullable
    public String feedUnitPaginationIdentifier;
    @Nullable
    public GraphQLTextWithEntities friendsNearbyTitle;
    @Nullable
    public String friendsNearbyTracking;
    @Nullable
    public GraphQLTextWithEntities gysjTitle;
    @Nullable
    public String id;
    @Nullable
    public GraphQLTextWithEntities mobileZeroUpsellTitle;
    @Nullable
    public GraphQLTextWithEntities pymlTitle;
    @Nullable
    public String pymlWithLargeImageFeedUnitPaginationIdentifier;
    @Nullable
    public GraphQLTextWithEntities pymlWithLargeImageTitle;
    @Nullable
    public GraphQLTextWithEntities savedTitle;
    @Nullable
    public GraphQLTextWithEntities shortSummary;
    @Nullable
    public GraphQLTextWithEntities socialWifiTitle;
    @Nullable
    public GraphQLTextWithEntities summary;
    @Nullable
    public GraphQLTextWithEntities surveyTitle;
    @Nullable
    public String surveyTracking;
    @Nullable
    public GraphQLTextWithEntities title;
    @Nullable
    public String tracking;
    /**
     * Holds the value the model exposes through getUrl(), which is where fromStorySet reads it
     * from.
     */
    @Nullable
    public String urlString;
    @Nullable
    public GraphQLTextWithEntities videoChainingTitle;
    
    /**
     * Guava's checkState throws IllegalStateException unless this object is a
     * GraphQLStorySet$Builder, so neither a plain instance of this class nor another subclass can
     * be made; the casts of this below rely on that.
     */
    public GeneratedGraphQLStorySet$Builder() {
        Preconditions.checkState(this instanceof GraphQLStorySet$Builder);
    }
    
    /**
     * Creates a builder pre-filled from the given story set, one getter per field, so changing a
     * few fields and calling build() yields a modified copy while the source is only read. Values
     * are assigned as returned, with no deep copy of nested models, so those are shared. A null
     * argument fails with NullPointerException at the first getter.
     */
    public static GraphQLStorySet$Builder fromStorySet(final GraphQLStorySet graphQLStorySet) {
        final GraphQLStorySet$Builder graphQLStorySet$Builder = new GraphQLStorySet$Builder();
        graphQLStorySet$Builder.allStories = graphQLStorySet.getAllStories();
        graphQLStorySet$Builder.articleChainingTitle = graphQLStorySet.getArticleChainingTitle();
        graphQLStorySet$Builder.cacheId = graphQLStorySet.getCacheId();
        graphQLStorySet$Builder.celebsTitle = graphQLStorySet.getCelebsTitle();
        graphQLStorySet$Builder.collectionsRatingTitle = graphQLStorySet.getCollectionsRatingTitle();
        graphQLStorySet$Builder.creativePssTitle = graphQLStorySet.getCreativePssTitle();
        graphQLStorySet$Builder.creativePymlTitle = graphQLStorySet.getCreativePymlTitle();
        graphQLStorySet$Builder.debugInfo = graphQLStorySet.getDebugInfo();
        graphQLStorySet$Builder.feedUnitPaginationIdentifier = graphQLStorySet.getFeedUnitPaginationIdentifier();
        graphQLStorySet$Builder.friendsNearbyTitle = graphQLStorySet.getFriendsNearbyTitle();
        graphQLStorySet$Builder.friendsNearbyTracking = graphQLStorySet.getFriendsNearbyTracking();
        graphQLStorySet$Builder.gysjTitle = graphQLStorySet.getGysjTitle();
        graphQLStorySet$Builder.id = graphQLStorySet.getId();
        graphQLStorySet$Builder.mobileZeroUpsellTitle = graphQLStorySet.getMobileZeroUpsellTitle();
        graphQLStorySet$Builder.pymlTitle = graphQLStorySet.getPymlTitle();
        graphQLStorySet$Builder.pymlWithLargeImageFeedUnitPaginationIdentifier = graphQLStorySet.getPymlWithLargeImageFeedUnitPaginationIdentifier();
        graphQLStorySet$Builder.pymlWithLargeImageTitle = graphQLStorySet.getPymlWithLargeImageTitle();
        graphQLStorySet$Builder.savedTitle = graphQLStorySet.getSavedTitle();
        graphQLStorySet$Builder.shortSummary = graphQLStorySet.getShortSummary();
        graphQLStorySet$Builder.socialWifiTitle = graphQLStorySet.getSocialWifiTitle();
        graphQLStorySet$Builder.summary = graphQLStorySet.getSummary();
        graphQLStorySet$Builder.surveyTitle = graphQLStorySet.getSurveyTitle();
        graphQLStorySet$Builder.surveyTracking = graphQLStorySet.getSurveyTracking();
        graphQLStorySet$Builder.title = graphQLStorySet.getTitle();
        graphQLStorySet$Builder.tracking = graphQLStorySet.getTracking();
        // The model's getter is named getUrl, but the builder field it fills is urlString.
        graphQLStorySet$Builder.urlString = graphQLStorySet.getUrl();
        graphQLStorySet$Builder.videoChainingTitle = graphQLStorySet.getVideoChainingTitle();
        return graphQLStorySet$Builder;
    }
    
    /**
     * Each call makes a new object from the current field values and does not clear them, so the
     * builder can be reused. postprocess() runs after construction and before the object is
     * returned, so callers only ever receive the post-processed state.
     */
    public GraphQLStorySet build() {
        final GraphQLStorySet graphQLStorySet = new GraphQLStorySet((GraphQLStorySet$Builder)this);
        if (graphQLStorySet instanceof Postprocessable) {
            ((Postprocessable)graphQLStorySet).postprocess();
        }
        return graphQLStorySet;
    }
    
    /**
     * Each setter returns this same builder, so calls can be chained before build().
     */
    public GraphQLStorySet$Builder setAllStories(@Nullable final GraphQLStorySetStoriesConnection allStories) {
        this.allStories = allStories;
        return (GraphQLStorySet$Builder)this;
    }
    
    public GraphQLStorySet$Builder setCacheId(@Nullable final String cacheId) {
        this.cacheId = cacheId;
        return (GraphQLStorySet$Builder)this;
    }
    
    public GraphQLStorySet$Builder setDebugInfo(@Nullable final String debugInfo) {
        this.debugInfo = debugInfo;
        return (GraphQLStorySet$Builder)this;
    }
    
    public GraphQLStorySet$Builder setId(@Nullable final String id) {
        this.id = id;
        return (GraphQLStorySet$Builder)this;
    }
    
    public GraphQLStorySet$Builder setTitle(@Nullable final GraphQLTextWithEntities title) {
        this.title = title;
        return (GraphQLStorySet$Builder)this;
    }
    
    public GraphQLStorySet$Builder setTracking(@Nullable final String tracking) {
        this.tracking = tracking;
        return (GraphQLStorySet$Builder)this;
    }
}

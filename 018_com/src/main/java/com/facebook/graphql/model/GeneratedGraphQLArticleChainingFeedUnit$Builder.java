/*
 * Collects field values for an article-chaining feed unit before the model is built, and the
 * model's protected builder constructor reads every public field directly. There are 25 nullable
 * fields, one for each model field, and all start as null. Only five of them have setters; the
 * others are public and are assigned directly. Each setter returns this builder cast to the
 * concrete subclass, so calls can be chained. The constructor's check is what makes those casts
 * succeed.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLArticleChainingFeedUnit$Builder {
    /**
     * Fields are public so the model's builder constructor can copy them without getters; a field
     * that is never set stays null in the built model.
     */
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
    public GraphQLTextWithEntities pymlWithLargeImageTitle;
    @Nullable
    public GraphQLTextWithEntities savedTitle;
    @Nullable
    public GraphQLTextWithEntities shortSummary;
    @Nullable
    public GraphQLTextWithEntities socialWifiTitle;
    @Nullable
    public GraphQLSuggestedContentConnection suggestedContent;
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
    @Nullable
    public String urlString;
    @Nullable
    public GraphQLTextWithEntities videoChainingTitle;

    /**
     * Preconditions.checkState throws IllegalStateException unless this object is a
     * GraphQLArticleChainingFeedUnit$Builder, so the casts in the setters can never fail once
     * construction succeeds.
     */
    public GeneratedGraphQLArticleChainingFeedUnit$Builder() {
        Preconditions.checkState(this instanceof GraphQLArticleChainingFeedUnit$Builder);
    }

    /**
     * Each setter assigns the value, null included, and returns the same instance as the subclass
     * type, so several setters can be chained and the last assignment wins.
     */
    public GraphQLArticleChainingFeedUnit$Builder setArticleChainingTitle(@Nullable GraphQLTextWithEntities articleChainingTitle) {
        this.articleChainingTitle = articleChainingTitle;
        return (GraphQLArticleChainingFeedUnit$Builder) this;
    }

    public GraphQLArticleChainingFeedUnit$Builder setCacheId(@Nullable String cacheId) {
        this.cacheId = cacheId;
        return (GraphQLArticleChainingFeedUnit$Builder) this;
    }

    public GraphQLArticleChainingFeedUnit$Builder setDebugInfo(@Nullable String debugInfo) {
        this.debugInfo = debugInfo;
        return (GraphQLArticleChainingFeedUnit$Builder) this;
    }

    public GraphQLArticleChainingFeedUnit$Builder setSuggestedContent(@Nullable GraphQLSuggestedContentConnection suggestedContent) {
        this.suggestedContent = suggestedContent;
        return (GraphQLArticleChainingFeedUnit$Builder) this;
    }

    public GraphQLArticleChainingFeedUnit$Builder setTracking(@Nullable String tracking) {
        this.tracking = tracking;
        return (GraphQLArticleChainingFeedUnit$Builder) this;
    }
}

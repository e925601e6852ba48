/*
 * Collects field values for a GraphQLStorySet in mutable public fields and passes them to it
 * through build(). Five fields have setters that return the builder so calls can chain, and the
 * rest can only be assigned directly. The builder-taking constructor of GeneratedGraphQLStorySet
 * copies every field one for one, so any field left unset arrives there as null.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLStorySet$Builder {
    public String cacheId;
    public GraphQLTextWithEntities celebsTitle;
    public GraphQLTextWithEntities collectionsRatingTitle;
    public GraphQLTextWithEntities creativeDiscoveryTitle;
    public GraphQLTextWithEntities creativePssTitle;
    public GraphQLTextWithEntities creativePymlTitle;
    public String debugInfo;
    public GraphQLTextWithEntities friendsNearbyTitle;
    public GraphQLTextWithEntities gysjTitle;
    public GraphQLTextWithEntities mobileZeroUpsellTitle;
    public GraphQLTextWithEntities pymlTitle;
    public GraphQLTextWithEntities pymlWithLargeImageTitle;
    public ImmutableList<GraphQLStory> stories;
    public GraphQLTextWithEntities surveyTitle;
    public String surveyTracking;
    public GraphQLTextWithEntities title;
    public String tracking;

    public GeneratedGraphQLStorySet$Builder() {
        // Throws IllegalStateException unless the object is a GraphQLStorySet$Builder, which is
        // what lets the casts in each setter and in build() succeed.
        Preconditions.checkState(this instanceof GraphQLStorySet$Builder);
    }

    public GraphQLStorySet$Builder setCacheId(String cacheId) {
        this.cacheId = cacheId;
        // The cast to the subclass type lets setter calls chain and end in build().
        return (GraphQLStorySet$Builder) this;
    }

    public GraphQLStorySet$Builder setDebugInfo(String debugInfo) {
        this.debugInfo = debugInfo;
        return (GraphQLStorySet$Builder) this;
    }

    public GraphQLStorySet$Builder setTitle(GraphQLTextWithEntities title) {
        this.title = title;
        return (GraphQLStorySet$Builder) this;
    }

    public GraphQLStorySet$Builder setTracking(String tracking) {
        this.tracking = tracking;
        return (GraphQLStorySet$Builder) this;
    }

    public GraphQLStorySet$Builder setStories(ImmutableList<GraphQLStory> list) {
        // Keeps the reference that was passed in, so a null list stays null.
        this.stories = list;
        return (GraphQLStorySet$Builder) this;
    }

    public GraphQLStorySet build() {
        // Each call makes a new object from the current field values, so later changes to the
        // builder do not reassign fields of an object already built.
        return new GraphQLStorySet((GraphQLStorySet$Builder) this);
    }
}

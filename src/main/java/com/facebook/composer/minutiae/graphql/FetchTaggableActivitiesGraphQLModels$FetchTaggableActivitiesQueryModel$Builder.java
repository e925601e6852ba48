/*
 * Holds the activity list of the taggable activities answer before a model is made from it.
 */
package com.facebook.composer.minutiae.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel: set the fields, then build.
 */
public final class FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel$Builder {
    /**
     * Public and stored as set; it is null until the setter is called.
     */
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> taggableActivities;

    /**
     * Returns this builder so that calls can chain.
     */
    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel$Builder setTaggableActivities(ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> taggableActivities) {
        this.taggableActivities = taggableActivities;
        return this;
    }
}

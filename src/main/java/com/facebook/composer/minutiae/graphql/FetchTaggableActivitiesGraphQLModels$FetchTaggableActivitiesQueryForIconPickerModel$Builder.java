/*
 * Holds the icon picker answer's activity list before a model is made from it.
 */
package com.facebook.composer.minutiae.graphql;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel: set the fields, then build.
 */
public final class FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel$Builder {
    /**
     * Public and stored exactly as set; it stays null until setTaggableActivities is called.
     */
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> taggableActivities;

    /**
     * Returns this builder so that calls can chain.
     */
    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel$Builder setTaggableActivities(ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> taggableActivities) {
        this.taggableActivities = taggableActivities;
        return this;
    }
}

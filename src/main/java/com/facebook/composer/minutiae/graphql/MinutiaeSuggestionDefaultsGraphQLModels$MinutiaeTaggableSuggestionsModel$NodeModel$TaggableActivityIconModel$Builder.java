/*
 * Holds the large icon image for an activity-icon model in a public slot and passes itself to that
 * model's constructor on build.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;

/**
 * Mutable builder of MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel: set the fields, then build.
 */
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel$Builder {
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel iconImageLarge;


    /**
     * Each call creates a new model from the builder's current state; iconImageLarge may still be
     * null.
     */
    public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel build() {
        return new MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel(this);
    }
}

/*
 * Gathers a suggestion node's three parts, the tagged object fields, the activity and the activity
 * icon, in public mutable slots that start null and are not checked.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel: set the fields, then build.
 */
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$Builder {
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableObjectFieldsModel object;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel taggableActivity;
    public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel$TaggableActivityIconModel taggableActivityIcon;

}

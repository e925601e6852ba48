package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel: set the fields, then build.
 */
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel$Builder {
    public String text;

}

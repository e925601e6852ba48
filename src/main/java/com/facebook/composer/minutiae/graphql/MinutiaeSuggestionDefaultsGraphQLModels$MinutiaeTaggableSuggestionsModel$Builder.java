/*
 * Gathers the six fields of a suggestion model in public, mutable slots that start as null; no
 * checking happens here. Its custom icon list holds concrete icon models, and node and subtext
 * hold the nested model classes rather than the interface types.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel: set the fields, then build.
 */
public final class MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$Builder {
    public String displayName;
    public ImmutableList<GraphQLTaggableActivitySuggestionMechanism> suggestionMechanisms;
    public String tracking;
    public ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeIconModel> customIconSuggestions;
    public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$NodeModel node;
    public MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel$SubtextModel subtext;

}

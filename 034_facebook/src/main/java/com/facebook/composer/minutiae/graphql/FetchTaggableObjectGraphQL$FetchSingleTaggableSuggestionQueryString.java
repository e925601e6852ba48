/*
 * Describes one typed GraphQL query that fetches a taggable activity together with one suggested
 * object for it. The constructor registers the query text, its name, and its ordered parameter
 * names with the base class. The setters fill the first two parameters by their positional keys.
 * getFragments supplies the fragment definitions that the query text refers to by @ name.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchTaggableObjectGraphQL$FetchSingleTaggableSuggestionQueryString extends TypedGraphQlQueryString<FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel> {
    public FetchTaggableObjectGraphQL$FetchSingleTaggableSuggestionQueryString() {
        // The last array lists parameter names in order; only the first two have setters here, so
        // the image-size and template parameters are not set by this class.
        super(FetchTaggableObjectGraphQLModels.getSingleTaggableSuggestionQueryModel(), false, "FetchSingleTaggableSuggestionQuery", "Query FetchSingleTaggableSuggestionQuery {taggable_activity(<legacy_activity_api_id>){@MinutiaeTaggableActivity,taggable_activity_suggestions.object(<object_id>){@MinutiaeTaggableObjects}}}", "251e495e1898df381b8f3c097bfa0607", "10153366382341729", ImmutableSet.of(), new String[]{"legacy_activity_api_id", "object_id", "minutiae_image_size_large", "image_scale", "load_icon_terms", "dont_load_templates", "taggable_object_pp_size", "taggable_object_image_scale"});
    }

    // Sets the "legacy_activity_api_id" parameter.
    public final FetchTaggableObjectGraphQL$FetchSingleTaggableSuggestionQueryString setLegacyActivityApiId(String value) {
        // Parameters are keyed by their position as a string, so "0" is the first name in the
        // array passed to super.
        this.paramSet.set("0", value);
        return this;
    }

    // Sets the "object_id" parameter.
    public final FetchTaggableObjectGraphQL$FetchSingleTaggableSuggestionQueryString setObjectId(String value) {
        // Key "1" selects the second name in the parameter array.
        this.paramSet.set("1", value);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        // Includes the fragments named directly in the query text plus the ones they in turn use,
        // such as the image, icon and object-page fragments.
        return new GraphQlFragmentString[]{ConvertibleGraphQL.getImageFieldsFragment(), MinutiaeDefaultsGraphQL.taggableActivityFragment(), FetchTaggableObjectGraphQL.getTaggableObjectsFragment(), MinutiaeDefaultsGraphQL.iconFragment(), MinutiaeDefaultsGraphQL.taggableActivityImageFragment(), MinutiaeDefaultsGraphQL.taggableActivityTemplateFragment(), MinutiaeDefaultsGraphQL.taggableActivityPreviewFragment(), MinutiaeDefaultsGraphQL.iconTermsFragment(), MinutiaeDefaultsGraphQL.objectImageFragment(), MinutiaeDefaultsGraphQL.objectPageFragment(), FetchTaggableObjectGraphQL.getTaggableObjectEdgeFragment(), FetchTaggableObjectGraphQL.getTaggableObjectNodeFragment()};
    }
}

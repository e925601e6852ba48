/*
 * Declares the FetchTaggableSuggestionsAtPlaceQuery and its text, with the answer read into the
 * suggestions-at-place model. The query takes four variables: a taggable activity id, a place id,
 * the typed query and a count. It asks for the activity's fields and for the first count
 * suggestions at that place that match the query. getFragments supplies the definitions of the
 * fragments that the text refers to, directly or through other fragments.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.google.common.collect.ImmutableSet;

/**
 * The objects suggested for a taggable activity, at a place when one is given, matching the text
 * typed: the activity's fields and its suggestions connection, read into
 * FetchTaggableSuggestionsAtPlaceQueryModel.
 */
public class FetchTaggableObjectGraphQL$FetchTaggableSuggestionsAtPlaceQueryString
    extends TypedGraphQlQueryString<FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel> {
  public FetchTaggableObjectGraphQL$FetchTaggableSuggestionsAtPlaceQueryString() {
    // The array lists the four variable names in the order their placeholders appear in the query
    // text.
    super(FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel.class, false,
        "FetchTaggableSuggestionsAtPlaceQuery",
        "Query FetchTaggableSuggestionsAtPlaceQuery {taggable_activity(<taggable_activity_id>){@MinutiaeTaggableActivity,taggable_activity_suggestions.place(<place_id>).query(<query>).first(<count>){@MinutiaeTaggableObjects}}}",
        "ba675dbe0fa3a95490077b5012764677", null, ImmutableSet.<String>of(),
        new String[] {"taggable_activity_id", "place_id", "query", "count"});
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    // Builds a new array on each call. The text names MinutiaeTaggableActivity and
    // MinutiaeTaggableObjects directly; TaggableObjectEdge, TaggableObjectNode, MinutiaeIcon and
    // the image fields are listed because those fragments use them in turn.
    return new GraphQlFragmentString[] {ConvertibleGraphQL.getImageFieldsFragment(),
        MinutiaeDefaultsGraphQL.taggableActivityFragment(),
        MinutiaeDefaultsGraphQL.taggableActivityFieldsFragment(),
        MinutiaeDefaultsGraphQL.taggableActivityImageFragment(),
        MinutiaeDefaultsGraphQL.taggableActivityTemplateFragment(),
        MinutiaeDefaultsGraphQL.taggableActivityPreviewFragment(),
        MinutiaeDefaultsGraphQL.iconFragment(), MinutiaeDefaultsGraphQL.objectImageFragment(),
        MinutiaeDefaultsGraphQL.objectPageFragment(), FetchTaggableObjectGraphQL.getTaggableObjectsFragment(),
        FetchTaggableObjectGraphQL.getTaggableObjectEdgeFragment(),
        FetchTaggableObjectGraphQL.getTaggableObjectNodeFragment()};
  }
}

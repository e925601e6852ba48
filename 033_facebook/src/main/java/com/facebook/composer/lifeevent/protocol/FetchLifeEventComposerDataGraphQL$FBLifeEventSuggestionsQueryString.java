/*
 * Builds the typed GraphQL request that asks the viewer for life event type suggestions, each with
 * a description, an icon and an icon ID, and yields FBLifeEventSuggestionsQueryModel results. The
 * query text has a <scale> placeholder, which callers fill through setScale.
 */
package com.facebook.composer.lifeevent.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchLifeEventComposerDataGraphQL$FBLifeEventSuggestionsQueryString
        extends TypedGraphQlQueryString<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel>
{
    public FetchLifeEventComposerDataGraphQL$FBLifeEventSuggestionsQueryString() {
        super(FetchLifeEventComposerDataGraphQLModels.getFBLifeEventSuggestionsQueryModelType(), false, "FBLifeEventSuggestionsQuery", "Query FBLifeEventSuggestionsQuery {viewer(){life_event_type_suggestions{description,icon.scale(<scale>){@DefaultImageFields},icon_id}}}", "2f49ab6e7979cd6d9b47ad4f4aaac07e", "10153151809076729", ImmutableSet.of(), new String[] { "scale" });
    }

    public FetchLifeEventComposerDataGraphQL$FBLifeEventSuggestionsQueryString setScale(String value) {
        // Stores the value under the parameter name declared in the constructor, and returns this
        // so calls can be chained.
        paramSet.set("scale", value);
        return this;
    }

    protected GraphQlFragmentString[] getFragments() {
        return new GraphQlFragmentString[] { CommonGraphQL.defaultImageFields() };
    }
}

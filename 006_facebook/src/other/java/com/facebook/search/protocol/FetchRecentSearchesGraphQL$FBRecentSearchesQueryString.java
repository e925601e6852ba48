/*
 * Describes the recent-searches GraphQL query: its model class, name, query text, the two
 * parameter names it accepts and the fragment it uses. The query text holds the placeholders count
 * and profile_picture_size, which match the name array passed to the base class and the two
 * chaining setters. It refers to a DefaultImageFields fragment, and getFragments supplies that
 * fragment's definition.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.google.common.collect.ImmutableSet;

public class FetchRecentSearchesGraphQL$FBRecentSearchesQueryString extends TypedGraphQlQueryString<FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel> {
    public FetchRecentSearchesGraphQL$FBRecentSearchesQueryString() {
        // The final array lists the only parameter names the query accepts, matching the
        // placeholders in the query text.
        super(FetchRecentSearchesGraphQLModels.getQueryModelClass(), false, "FBRecentSearchesQuery", "Query FBRecentSearchesQuery {viewer(){has_editable_search_history,recent_searches.first(<count>){edges{node{__type__{name},id,name,profile_picture.size(<profile_picture_size>){@DefaultImageFields},page_uri,icon_uri,group_icon{dark_icon{uri}}}}}}}", "b2a0aa1f208a571bfbe5a1334bf1d911", "10153364827456729", ImmutableSet.of(), new String[]{"count", "profile_picture_size"});
    }

    public final FetchRecentSearchesGraphQL$FBRecentSearchesQueryString setCount(Integer num) {
        // Stores the value in the base query's parameters and returns this, so setters can be
        // chained.
        this.queryParams.set("count", num);
        return this;
    }

    public final FetchRecentSearchesGraphQL$FBRecentSearchesQueryString setProfilePictureSize(Integer num) {
        // Sets the profile picture size placeholder in the same way as setCount, returning this
        // for chaining.
        this.queryParams.set("profile_picture_size", num);
        return this;
    }

    protected final GraphQlFragmentString[] getFragments() {
        // A new array is built on each call; it must include the fragment that the query text
        // refers to by @DefaultImageFields.
        return new GraphQlFragmentString[]{CommonGraphQL.getDefaultImageFields()};
    }
}

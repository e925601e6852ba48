/*
 * Describes the eligible-hubs search query: its text, its three named parameters and the fragment
 * it needs. Callers set the section, the search text and the result count through chained setters.
 * Each setter stores one value in the inherited parameter set and returns the same object.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString extends TypedGraphQlQueryString<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel>
{

    public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString()
    {
        // The names in the trailing array match the placeholders in the query text, so each
        // setter's key must be one of them.
        super(ProfileInfoTypeaheadSearchGraphQLModels.getQueryModelType(), false, "ProfileInfoTypeaheadSearchQuery", "Query ProfileInfoTypeaheadSearchQuery {viewer(){eligible_hubs.of_section(<profile_section>).named(<search_query>).first(<results_num>){nodes{@TypeaheadResultPage}}}}", "6f4bfa52ddc0df80feb46805ca17bc7e", "10152728400976729", ImmutableSet.of(), new String[] {
            "profile_section", "search_query", "results_num"
        });
    }

    public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString setProfileSection(String s)
    {
        paramSet.set("profile_section", s);
        return this;
    }

    public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString setSearchQuery(String s)
    {
        paramSet.set("search_query", s);
        return this;
    }

    public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString setResultsNum(String s)
    {
        // The count is passed as a string; the fetcher supplies "10", which fills the
        // first(<results_num>) limit.
        paramSet.set("results_num", s);
        return this;
    }

    protected GraphQlFragmentString[] getFragments()
    {
        // The query text refers to @TypeaheadResultPage, so that fragment is supplied alongside
        // the query.
        return (new GraphQlFragmentString[] {
            ProfileInfoTypeaheadSearchGraphQL.typeaheadResultPageFragment()
        });
    }
}

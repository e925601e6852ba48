/*
 * Defines the typed GraphQL query used to search a viewer's eligible hubs in one profile section.
 * It returns the search-query model and pulls in the TypeaheadResultPage fragment.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

/**
 * Typeahead for search hubs for a particular profile_section.
 */
public class ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString extends
    TypedGraphQlQueryString<ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel> {


  public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString() {
    // Each <name> placeholder is filled from the parameter of the same name set in
    // ProfileInfoTypeaheadSearchQueryParams. The @TypeaheadResultPage reference resolves through
    // the fragment array passed below.
    super(
        ProfileInfoTypeaheadSearchGraphQLModels.queryModelClass(),
        false,
        "ProfileInfoTypeaheadSearchQuery",
        "Query ProfileInfoTypeaheadSearchQuery {" +
            "viewer(){" +
            "eligible_hubs.of_section(<profile_section>).named(<search_query>).first(<results_num>){" +
            "nodes{" +
            "@TypeaheadResultPage" +
            "}" +
            "}" +
            "}" +
            "}",
        "6f4bfa52ddc0df80feb46805ca17bc7e",
        "10152728400976729",
        new GraphQlFragmentString[]{ProfileInfoTypeaheadSearchGraphQL.typeaheadResultPageFragment()},
        ImmutableSet.of());
  }
}

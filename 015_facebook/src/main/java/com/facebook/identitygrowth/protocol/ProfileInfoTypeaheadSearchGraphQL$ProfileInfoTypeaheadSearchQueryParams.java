/*
 * Collects the three string parameters that fill the placeholders of the typeahead search query:
 * profile_section, search_query and results_num. Each setter stores its value under the matching
 * name and returns the same object, so calls can be chained as fetchTypeahead does.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

/**
 * Utility class to assist in constructing the GraphQL parameters for the graphql query.
 */
public final class ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryParams extends GraphQlQueryParamSet {

  public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryParams setProfileSection(String profileSection) {
    super.addStringParam("profile_section", profileSection);
    return this;
  }

  public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryParams setSearchQuery(String searchQuery) {
    super.addStringParam("search_query", searchQuery);
    return this;
  }

  /**
   * The result limit is passed as text, for example "10", not as a number.
   */
  public ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryParams setResultsNum(String resultsNum) {
    super.addStringParam("results_num", resultsNum);
    return this;
  }
}

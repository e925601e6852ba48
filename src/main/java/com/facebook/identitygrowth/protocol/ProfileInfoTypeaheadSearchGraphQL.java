package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The profile info typeahead query and the fragment its results are read with
 * (ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel).
 */
public final class ProfileInfoTypeaheadSearchGraphQL {
  private ProfileInfoTypeaheadSearchGraphQL() {
  }

  /**
   * A new query each call, so variables set on one never reach another request.
   */
  public static final ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString profileInfoTypeaheadSearchQueryString() {
    return new ProfileInfoTypeaheadSearchGraphQL$ProfileInfoTypeaheadSearchQueryString();
  }

  public static final GraphQlFragmentString typeaheadResultPageFragment() {
    return new GraphQlFragmentString("TypeaheadResultPage", "QueryFragment TypeaheadResultPage : Page {id,name,category_names,profile_picture{uri},address{country,city}}");
  }
}

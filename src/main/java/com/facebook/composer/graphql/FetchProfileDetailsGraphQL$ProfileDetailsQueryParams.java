package com.facebook.composer.graphql;

import com.facebook.graphql.query.GraphQlQueryParamSet;

public final class FetchProfileDetailsGraphQL$ProfileDetailsQueryParams extends GraphQlQueryParamSet {
  /**
   * Sets the profile_id variable and returns this, so calls can be chained.
   */
  public FetchProfileDetailsGraphQL$ProfileDetailsQueryParams setProfileId(String value) {
    super.addStringParam("profile_id", value);
    return this;
  }
}

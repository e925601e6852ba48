/*
 * Collects the four string parameters of the profile question query: surface, session, scale and
 * ref. Each setter stores its value under the matching placeholder name used in the query and
 * fragment text, then returns this so calls can be chained.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

/**
 * Parameters for the ProfileQuestionQuery.
 */
public final class ProfileQuestionGraphQL$ProfileQuestionQueryParams extends GraphQlQueryParamSet {
  public ProfileQuestionGraphQL$ProfileQuestionQueryParams setSurface(String value) {
    super.addStringParam("surface", value);
    return this;
  }

  public ProfileQuestionGraphQL$ProfileQuestionQueryParams setSession(String value) {
    super.addStringParam("session", value);
    return this;
  }

  public ProfileQuestionGraphQL$ProfileQuestionQueryParams setScale(String value) {
    super.addStringParam("scale", value);
    return this;
  }

  public ProfileQuestionGraphQL$ProfileQuestionQueryParams setRef(String value) {
    super.addStringParam("ref", value);
    return this;
  }

}

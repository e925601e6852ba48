/*
 * Parameter set for the groups query; setScale stores the scale text and returns this for
 * chaining.
 */
package com.facebook.groups.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

public final class FetchGroupGraphQL$GroupsQueryParams extends GraphQlQueryParamSet
{
  public FetchGroupGraphQL$GroupsQueryParams setScale(String scale)
  {
    super.addStringParam("scale", scale);
    return this;
  }
}

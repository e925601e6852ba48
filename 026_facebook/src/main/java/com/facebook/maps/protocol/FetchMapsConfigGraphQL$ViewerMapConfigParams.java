/*
 * Holds parameters for the ViewerMapConfig query; setConfigNames returns this so calls can be
 * chained.
 */
package com.facebook.maps.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

import java.util.List;

public final class FetchMapsConfigGraphQL$ViewerMapConfigParams extends GraphQlQueryParamSet
{
    public FetchMapsConfigGraphQL$ViewerMapConfigParams setConfigNames(List<String> configNames)
    {
      // The config_names key matches the <config_names> placeholder in the ViewerMapConfig query
      // text.
      super.addListParam("config_names", configNames);
      return this;
    }
}

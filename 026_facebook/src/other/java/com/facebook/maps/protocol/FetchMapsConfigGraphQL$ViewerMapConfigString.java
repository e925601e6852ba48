/*
 * Declares the ViewerMapConfig GraphQL query, typed so that results map to the ViewerMapConfig
 * model. The query fetches the viewer's configs selected by name, each with its description and
 * typed parameter values.
 */
package com.facebook.maps.protocol;

import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

  public class FetchMapsConfigGraphQL$ViewerMapConfigString extends TypedGraphQlQueryString<FetchMapsConfigGraphQLModels$ViewerMapConfigModel>
  {
    public FetchMapsConfigGraphQL$ViewerMapConfigString()
    {
      // The <config_names> placeholder corresponds to the list set through the params class's
      // setConfigNames.
      super(FetchMapsConfigGraphQLModels.getViewerMapConfigModelType(), false, "ViewerMapConfig", "Query ViewerMapConfig {viewer(){__configs__.named(<config_names>) as configs{nodes{name,description,parameter_sets{nodes{parameters{__type__{name},int_value,string_value,name}}}}}}}", "df366dd01e66cd94a77f7c17ee6ed1b5", "10152754371541729", null, ImmutableSet.of());
    }
  }

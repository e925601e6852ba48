/*
 * Builds the typed GraphQL query that fetches the viewer's named configs and each config's
 * parameters, read into the viewer map config model. Callers fill the query's only variable,
 * config_names, through withConfigNames.
 */
package com.facebook.maps.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

import java.util.List;

public class FetchMapsConfigGraphQL$ViewerMapConfigString extends TypedGraphQlQueryString<FetchMapsConfigGraphQLModels$ViewerMapConfigModel> {
    public FetchMapsConfigGraphQL$ViewerMapConfigString() {
        // The variable-name array lists only config_names, matching the <config_names> placeholder
        // in the query text.
        super(FetchMapsConfigGraphQLModels.getViewerMapConfigModelType(), false, "ViewerMapConfig", "Query ViewerMapConfig {viewer(){__configs__.named(<config_names>) as configs{nodes{name,description,parameter_sets{nodes{parameters{__type__{name},int_value,string_value,name}}}}}}}", "df366dd01e66cd94a77f7c17ee6ed1b5", "10152754371541729", ImmutableSet.of(), new String[]{"config_names"});
    }
    
    public FetchMapsConfigGraphQL$ViewerMapConfigString withConfigNames(List<String> value) {
        // Returns this so the call chains directly off the constructor.
        paramSet.set("config_names", value);
        return this;
    }
    
    protected GraphQlFragmentString[] getFragments() {
        // Returning null means no fragments; the query text has no fragment spreads.
        return null;
    }
}

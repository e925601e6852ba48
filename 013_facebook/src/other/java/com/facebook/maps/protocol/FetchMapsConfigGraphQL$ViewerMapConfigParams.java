/*
 * Holds the parameters for the viewer map config query; the only one set here is the list of
 * config names to fetch.
 */
package com.facebook.maps.protocol;

import com.facebook.graphql.query.GraphQlQueryParamSet;

import java.util.List;

@Deprecated
public final class FetchMapsConfigGraphQL$ViewerMapConfigParams extends GraphQlQueryParamSet {
    public FetchMapsConfigGraphQL$ViewerMapConfigParams setConfigNames(List<String> list) {
        // Returns this so calls can be chained.
        super.set("config_names", list);
        return this;
    }
}

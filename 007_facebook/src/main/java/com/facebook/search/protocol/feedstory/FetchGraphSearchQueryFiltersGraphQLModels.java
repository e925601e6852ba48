/*
 * Gives callers the Class objects of the top filters and needle filters list models, each as a
 * direct class literal, without creating any instance.
 */
package com.facebook.search.protocol.feedstory;

public class FetchGraphSearchQueryFiltersGraphQLModels {

    public static Class<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel> getTopFiltersModelClass() {
        return FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryTopFiltersModel.class;
    }

    public static Class<FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel> getNeedleFiltersModelClass() {
        return FetchGraphSearchQueryFiltersGraphQLModels$GraphSearchQueryNeedleFiltersModel.class;
    }
}

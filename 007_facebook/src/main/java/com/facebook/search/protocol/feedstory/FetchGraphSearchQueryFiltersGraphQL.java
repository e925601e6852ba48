/*
 * Static factory for the two filter queries and the three fragments they share. Each call builds a
 * new object, so parameters set on one query don't touch another.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.query.GraphQlFragmentString;

public final class FetchGraphSearchQueryFiltersGraphQL {

    public static final FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryTopFiltersString graphSearchQueryTopFilters() {
        return new FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryTopFiltersString();
    }

    public static final FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString graphSearchQueryNeedleFilters() {
        return new FetchGraphSearchQueryFiltersGraphQL$GraphSearchQueryNeedleFiltersString();
    }

    public static final GraphQlFragmentString graphSearchQueryMainFilterFragment() {
        // Selects main_filter on a filter group and expands it with GraphSearchQueryFilterFields,
        // the middle link of the fragment chain.
        return new GraphQlFragmentString("GraphSearchQueryMainFilterFragment", "QueryFragment GraphSearchQueryMainFilterFragment : GraphSearchQueryFilterGroup {main_filter{@GraphSearchQueryFilterFields}}");
    }

    public static final GraphQlFragmentString graphSearchQueryFilterFields() {
        // Fetches current_value and each filter_values node through the value fragment, plus a
        // custom value with its type name and lower bound, and the filter's id, handle, name, text
        // and subtitle.
        return new GraphQlFragmentString("GraphSearchQueryFilterFields", "QueryFragment GraphSearchQueryFilterFields : GraphSearchQueryFilter {current_value{@GraphSearchFilterValueFragment},custom_value{__type__{name},lower_bound},filter_values{nodes{@GraphSearchFilterValueFragment}},id,handle,name,text,subtitle}");
    }

    public static final GraphQlFragmentString graphSearchFilterValueFragment() {
        // The only fragment that uses <profile_picture_size>, so any query including it must bind
        // that variable.
        return new GraphQlFragmentString("GraphSearchFilterValueFragment", "QueryFragment GraphSearchFilterValueFragment : GraphSearchQueryFilterValue {value,text,is_selected,value_object{__type__{name},profile_picture.size(<profile_picture_size>){uri},description{text}}}");
    }
}

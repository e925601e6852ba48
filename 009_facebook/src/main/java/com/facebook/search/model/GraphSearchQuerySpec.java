/*
 * Describes a graph search query by its name, its display name, a deprecated legacy query string,
 * its exact-match setting and the display styles for its results.
 */
package com.facebook.search.model;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

public interface GraphSearchQuerySpec {
    String getQueryName();

    String getDisplayName();

    @Deprecated
    String getLegacyQuery();

    ExactMatchInputExactMatch getExactMatch();

    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles();
}

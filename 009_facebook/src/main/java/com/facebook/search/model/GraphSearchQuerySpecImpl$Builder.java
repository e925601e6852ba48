/*
 * Gathers the six values of a GraphSearchQuerySpecImpl through chained setters; build then hands
 * the builder to the spec's constructor, which reads each value back through its getter. Nothing
 * here checks a value or supplies a default, and every field starts null. The constructor rejects
 * any value that is still null and also rejects an empty display style list, so all six setters
 * must be called with usable values before build.
 */
package com.facebook.search.model;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

public class GraphSearchQuerySpecImpl$Builder {
    private String queryName;
    private String displayName;
    private String rawQuery;
    private String legacyQuery;
    private ExactMatchInputExactMatch exactMatch;
    private ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

    public final String getQueryName() {
        return this.queryName;
    }

    public final GraphSearchQuerySpecImpl$Builder setQueryName(String queryName) {
        this.queryName = queryName;
        return this;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final GraphSearchQuerySpecImpl$Builder setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public final String getRawQuery() {
        return this.rawQuery;
    }

    public final GraphSearchQuerySpecImpl$Builder setRawQuery(String rawQuery) {
        this.rawQuery = rawQuery;
        return this;
    }

    public final String getLegacyQuery() {
        return this.legacyQuery;
    }

    public final GraphSearchQuerySpecImpl$Builder setLegacyQuery(String legacyQuery) {
        this.legacyQuery = legacyQuery;
        return this;
    }

    public final ExactMatchInputExactMatch getExactMatch() {
        return this.exactMatch;
    }

    public final GraphSearchQuerySpecImpl$Builder setExactMatch(ExactMatchInputExactMatch exactMatchInputExactMatch) {
        this.exactMatch = exactMatchInputExactMatch;
        return this;
    }

    public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
        return this.displayStyles;
    }

    /**
     * The list is kept as given; if it is empty, build throws IllegalStateException.
     */
    public final GraphSearchQuerySpecImpl$Builder setDisplayStyles(ImmutableList<GraphQLGraphSearchResultsDisplayStyle> immutableList) {
        this.displayStyles = immutableList;
        return this;
    }

    public final GraphSearchQuerySpecImpl build() {
        // The byte argument only selects the package-visible constructor; this call throws if any
        // value is missing.
        return new GraphSearchQuerySpecImpl(this, (byte) 0);
    }
}

/*
 * Immutable GraphSearchQuerySpec created from a GraphSearchQuerySpecImpl$Builder. The constructor
 * requires every builder value to be non-null and the display style list to hold at least one
 * entry, so a built spec always has all six. Equality and hashing use the query name alone, so two
 * specs with the same query name but different display names or styles count as equal.
 */
package com.facebook.search.model;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;

public class GraphSearchQuerySpecImpl implements GraphSearchQuerySpec {
    private final String queryName;
    private final String displayName;
    private final String rawQuery;
    private final String legacyQuery;
    private final ExactMatchInputExactMatch exactMatch;
    private final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;

    GraphSearchQuerySpecImpl(GraphSearchQuerySpecImpl$Builder builder, byte unused) {
        this(builder);
    }

    private GraphSearchQuerySpecImpl(GraphSearchQuerySpecImpl$Builder builder) {
        // checkNotNull throws NullPointerException at the first missing value in the order of
        // these lines, so later values are not checked.
        this.queryName = Preconditions.checkNotNull(builder.getQueryName());
        this.displayName = Preconditions.checkNotNull(builder.getDisplayName());
        this.rawQuery = Preconditions.checkNotNull(builder.getRawQuery());
        this.legacyQuery = Preconditions.checkNotNull(builder.getLegacyQuery());
        this.exactMatch = Preconditions.checkNotNull(builder.getExactMatch());
        this.displayStyles = (ImmutableList) Preconditions.checkNotNull(builder.getDisplayStyles());
        // Runs after the null check, so a null list fails with NullPointerException and an empty
        // one fails with IllegalStateException.
        Preconditions.checkState(!this.displayStyles.isEmpty());
    }

    @Override
    @Nonnull
    public final String getQueryName() {
        return this.queryName;
    }

    @Override
    @Nonnull
    public final String getDisplayName() {
        return this.displayName;
    }

    @Override
    public final String getLegacyQuery() {
        return this.legacyQuery;
    }

    @Override
    public final ExactMatchInputExactMatch getExactMatch() {
        return this.exactMatch;
    }

    @Override
    @Nonnull
    public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
        return this.displayStyles;
    }

    @Override
    public int hashCode() {
        return this.queryName.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test names this class, so a KeywordTypeaheadUnit is never equal to a spec
        // here, even when its query name matches.
        return !(obj instanceof GraphSearchQuerySpecImpl) ? false : ((GraphSearchQuerySpecImpl) obj).queryName.equals(this.queryName);
    }
}

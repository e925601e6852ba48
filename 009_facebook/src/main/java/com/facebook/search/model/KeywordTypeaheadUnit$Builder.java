/*
 * Assembles KeywordTypeaheadUnit values; the unit's constructor reads the package-visible fields
 * directly. Three factories are offered: one for a typed keyword, one that turns a recent search
 * back into a keyword unit, and one that reopens an existing unit as a builder. Defaults make most
 * fields optional: keyword, display text and legacy query start empty, exact match starts as
 * FALSE, and display styles start as the single BLENDED style. displayName has no default, so
 * build throws NullPointerException unless it is set, while source may stay null.
 */
package com.facebook.search.model;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.collect.ImmutableList;

public class KeywordTypeaheadUnit$Builder {
    /**
     * One shared immutable list, so every builder that keeps the default refers to the same
     * instance.
     */
    private static final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> DEFAULT_DISPLAY_STYLES = ImmutableList.of(GraphQLGraphSearchResultsDisplayStyle.BLENDED);
    String keyword = "";
    String displayName;
    String displayText = "";
    String legacyQuery = "";
    ExactMatchInputExactMatch exactMatch = ExactMatchInputExactMatch.FALSE;
    KeywordTypeaheadUnit$Source source;
    ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles = DEFAULT_DISPLAY_STYLES;

    public final KeywordTypeaheadUnit$Builder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public final KeywordTypeaheadUnit$Builder setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public final KeywordTypeaheadUnit$Builder setDisplayText(String displayText) {
        this.displayText = displayText;
        return this;
    }

    public final KeywordTypeaheadUnit$Builder setLegacyQuery(String legacyQuery) {
        this.legacyQuery = legacyQuery;
        return this;
    }

    public final KeywordTypeaheadUnit$Builder setExactMatch(ExactMatchInputExactMatch exactMatchInputExactMatch) {
        this.exactMatch = exactMatchInputExactMatch;
        return this;
    }

    public final KeywordTypeaheadUnit$Builder setSource(KeywordTypeaheadUnit$Source source) {
        this.source = source;
        return this;
    }

    public final KeywordTypeaheadUnit$Builder setDisplayStyles(ImmutableList<GraphQLGraphSearchResultsDisplayStyle> immutableList) {
        this.displayStyles = immutableList;
        return this;
    }

    public final KeywordTypeaheadUnit build() {
        return new KeywordTypeaheadUnit(this, (byte) 0);
    }

    /**
     * Example: forKeyword("cats", SUGGESTION) gives "cats" as keyword and display text, a display
     * name formatted as keywords_top(cats), the legacy query "content" and exact match FALSE.
     */
    public static KeywordTypeaheadUnit forKeyword(String keyword, KeywordTypeaheadUnit$Source source) {
        return new KeywordTypeaheadUnit$Builder().setKeyword(keyword).setDisplayText(keyword).setDisplayName(StringLocaleUtil.format("keywords_top(%s)", keyword)).setLegacyQuery("content").setExactMatch(ExactMatchInputExactMatch.FALSE).setSource(source).build();
    }

    /**
     * Uses the recent unit's id as the display name and its text as the keyword; a unit made by
     * RecentSearchTypeaheadUnit.fromKeyword holds the original display name and keyword in exactly
     * those places, so the pair round-trips.
     */
    public static KeywordTypeaheadUnit fromRecentSearch(RecentSearchTypeaheadUnit recentSearchTypeaheadUnit, KeywordTypeaheadUnit$Source source) {
        return new KeywordTypeaheadUnit$Builder().setDisplayName(recentSearchTypeaheadUnit.getId()).setKeyword(recentSearchTypeaheadUnit.getText()).setDisplayText(recentSearchTypeaheadUnit.getText()).setLegacyQuery("content").setExactMatch(ExactMatchInputExactMatch.FALSE).setSource(source).build();
    }

    public static KeywordTypeaheadUnit$Builder toBuilder(KeywordTypeaheadUnit keywordTypeaheadUnit) {
        // Returns the builder unbuilt so that callers can override fields before calling build.
        return new KeywordTypeaheadUnit$Builder().setKeyword(keywordTypeaheadUnit.getQueryName()).setDisplayName(keywordTypeaheadUnit.getDisplayName()).setDisplayText(keywordTypeaheadUnit.getDisplayText()).setLegacyQuery(keywordTypeaheadUnit.getLegacyQuery()).setExactMatch(keywordTypeaheadUnit.getExactMatch()).setSource(keywordTypeaheadUnit.getSource());
    }
}

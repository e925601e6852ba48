/*
 * Represents a keyword suggestion that is both a typeahead row and a GraphSearchQuerySpec, so the
 * same object can be shown in the list and run as a query. The keyword serves as the query name,
 * and equality and hashing use it alone. Instances come from a KeywordTypeaheadUnit$Builder, whose
 * fields the constructor reads directly. Two static helpers build topic query strings that wrap a
 * URL-encoded query.
 */
package com.facebook.search.model;

import com.facebook.common.util.StringUtil;
import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.annotation.Nullable;

public class KeywordTypeaheadUnit implements GraphSearchQuerySpec, TypeaheadUnit {
  private final String keyword;
  private final String displayName;
  private final String displayText;
  private final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles;
  private final String legacyQuery;
  private final ExactMatchInputExactMatch exactMatch;
  private final KeywordTypeaheadUnit$Source source;

  KeywordTypeaheadUnit(KeywordTypeaheadUnit$Builder builder, byte unused) {
    this(builder);
  }

  private KeywordTypeaheadUnit(KeywordTypeaheadUnit$Builder builder) {
    // keyword, displayName, displayStyles, legacyQuery and exactMatch must be non-null or
    // construction throws NullPointerException, while source is copied as is and may be null.
    this.keyword = Preconditions.checkNotNull(builder.keyword);
    this.displayName = Preconditions.checkNotNull(builder.displayName);
    // Falls back to the keyword when no display text was given.
    this.displayText = Strings.isNullOrEmpty(builder.displayText) ? this.keyword : builder.displayText;
    // Only nullness is checked, so unlike GraphSearchQuerySpecImpl an empty style list is accepted
    // here.
    this.displayStyles = (ImmutableList) Preconditions.checkNotNull(builder.displayStyles);
    this.legacyQuery = Preconditions.checkNotNull(builder.legacyQuery);
    this.exactMatch = Preconditions.checkNotNull(builder.exactMatch);
    this.source = builder.source;
  }

  @Override
  public final String getQueryName() {
    return this.keyword;
  }

  @Override
  public final String getDisplayName() {
    return this.displayName;
  }

  public final String getDisplayText() {
    return this.displayText;
  }

  @Override
  public final String getLegacyQuery() {
    return this.legacyQuery;
  }

  @Override
  public final ExactMatchInputExactMatch getExactMatch() {
    return this.exactMatch;
  }

  public final KeywordTypeaheadUnit$Source getSource() {
    return this.source;
  }

  @Override
  public final ImmutableList<GraphQLGraphSearchResultsDisplayStyle> getDisplayStyles() {
    return this.displayStyles;
  }

  @Override
  public final void accept(TypeaheadSuggestionVisitor visitor) {
    visitor.visit(this);
  }

  @Override
  public final SuggestionGroup$GroupType getGroupType() {
    return SuggestionGroup$GroupType.KEYWORD_SUGGESTIONS;
  }

  @Override
  public final RowItemViewType getViewType() {
    return RowItemViewType.SimpleTypeaheadRow;
  }

  @Override
  public final <T> T accept(TypeaheadSuggestionVisitorWithReturn<T> visitor) {
    return visitor.visit(this);
  }

  @Override
  public boolean equals(Object obj) {
    // Matches on keyword only, so units that differ only in source, display name or styles are
    // equal.
    return obj instanceof KeywordTypeaheadUnit ? Objects.equal(this.keyword, ((KeywordTypeaheadUnit) obj).getQueryName()) : false;
  }

  @Override
  public int hashCode() {
    return this.keyword.hashCode();
  }

  @Nullable
  public static String forSportMatch(String query) {
    // Example: "red sox" becomes keywords_topic_sport_match(red+sox).
    return forTopic(query, "keywords_topic_sport_match");
  }

  // Builds "topic(urlEncodedQuery)".
  @Nullable
  public static String forTopic(String query, String topic) {
    try {
      // URLEncoder.encode turns spaces into + and percent-escapes reserved characters using their
      // UTF-8 bytes.
      return StringUtil.format("%s(%s)", new Object[]{topic, URLEncoder.encode(query, "UTF-8")});
    } catch (UnsupportedEncodingException e) {
      // Every Java platform must support UTF-8, so this branch is not expected to run; the checked
      // exception is rethrown as an unchecked one.
      throw new RuntimeException(e);
    }
  }
}

package com.facebook.search.results.rows.model;

import com.facebook.graphql.enums.GraphQLGraphSearchSpellerConfidence;

import javax.annotation.Nullable;

/**
 * The speller's note above the results: how sure it is of its correction (showing results for
 * the corrected query, including them, or only asking "did you mean"), the original and the
 * corrected query as text and as query function, and the query that escapes the correction.
 */
public class SearchResultsSpellCorrectionUnit extends SearchResultsBaseFeedUnit {
  public final GraphQLGraphSearchSpellerConfidence confidence;
  /** The query the results were asked for. */
  @Nullable public final String query;
  @Nullable public final String originalQuery;
  @Nullable public final String originalQueryText;
  @Nullable public final String originalQueryFunction;
  @Nullable public final String correctedQuery;
  @Nullable public final String correctedQueryText;
  @Nullable public final String correctedQueryFunction;
  /** The query that searches for the original text as written. */
  @Nullable public final String escapeQuery;

  public SearchResultsSpellCorrectionUnit(
      GraphQLGraphSearchSpellerConfidence confidence,
      @Nullable String query,
      @Nullable String originalQuery,
      @Nullable String originalQueryText,
      @Nullable String originalQueryFunction,
      @Nullable String correctedQuery,
      @Nullable String correctedQueryText,
      @Nullable String correctedQueryFunction,
      @Nullable String escapeQuery) {
    this.confidence = confidence;
    this.query = query;
    this.originalQuery = originalQuery;
    this.originalQueryText = originalQueryText;
    this.originalQueryFunction = originalQueryFunction;
    this.correctedQuery = correctedQuery;
    this.correctedQueryText = correctedQueryText;
    this.correctedQueryFunction = correctedQueryFunction;
    this.escapeQuery = escapeQuery;
  }
}

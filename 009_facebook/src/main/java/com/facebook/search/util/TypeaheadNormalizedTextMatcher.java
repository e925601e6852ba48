/*
 * Matches input against a fixed target whose normalized words are computed once in the
 * constructor. Each call normalizes only the input, or takes words already normalized, and lets
 * TypeaheadTextMatcher require every target word to be found among them.
 */
package com.facebook.search.util;

import com.facebook.inject.Assisted;
import com.facebook.search.bootstrap.common.TextToNormalizedWordsUtil;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

public class TypeaheadNormalizedTextMatcher {
  private final TextToNormalizedWordsUtil normalizer;
  private final TypeaheadTextMatcher textMatcher;
  private final ImmutableList<String> targetTokens;

  @Inject
  public TypeaheadNormalizedTextMatcher(
      TextToNormalizedWordsUtil textToNormalizedWordsUtil,
      TypeaheadTextMatcher typeaheadTextMatcher,
      @Assisted String target) {
    normalizer = textToNormalizedWordsUtil;
    textMatcher = typeaheadTextMatcher;
    targetTokens = normalizer.toNormalizedWords(target);
  }

  public final boolean matches(String text) {
    return textMatcher.matches(normalizer.toNormalizedWords(text), targetTokens);
  }

  /**
   * Skips normalization, so callers must pass words produced by the same normalizer used for the
   * target.
   */
  public final boolean matches(List<String> normalizedWords) {
    return textMatcher.matches(normalizedWords, targetTokens);
  }

}

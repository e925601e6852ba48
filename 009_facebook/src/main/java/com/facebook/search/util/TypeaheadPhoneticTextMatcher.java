/*
 * Works like the normalized matcher but with phonetic-and-normalized tokens: the target is
 * converted once at construction, each call converts only the input, and TypeaheadTextMatcher
 * decides whether every target token is found among the input tokens.
 */
package com.facebook.search.util;

import com.facebook.inject.Assisted;
import com.facebook.search.bootstrap.common.TextToPhoneticAndNormalizedTokensUtil;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class TypeaheadPhoneticTextMatcher {
  private final TextToPhoneticAndNormalizedTokensUtil normalizer;
  private final TypeaheadTextMatcher textMatcher;
  private final ImmutableList<String> targetTokens;

  @Inject
  public TypeaheadPhoneticTextMatcher(
      TextToPhoneticAndNormalizedTokensUtil textToPhoneticAndNormalizedTokensUtil,
      TypeaheadTextMatcher typeaheadTextMatcher,
      @Assisted String target) {
    normalizer = textToPhoneticAndNormalizedTokensUtil;
    textMatcher = typeaheadTextMatcher;
    targetTokens = normalizer.toPhoneticAndNormalizedTokens(target);
  }

  public final boolean matches(String text) {
    return textMatcher.matches(normalizer.toPhoneticAndNormalizedTokens(text), targetTokens);
  }

}

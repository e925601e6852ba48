/*
 * Creates a TypeaheadNormalizedTextMatcher for one target text, resolving its normalizer and text
 * matcher through this provider acting as the injector.
 */
package com.facebook.search.util;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.bootstrap.common.TextToNormalizedWordsUtil;

public class TypeaheadNormalizedTextMatcherProvider extends AbstractAssistedProvider<TypeaheadNormalizedTextMatcher> {
  public final TypeaheadNormalizedTextMatcher newMatcher(String targetText) {
    return new TypeaheadNormalizedTextMatcher(TextToNormalizedWordsUtil.getInstance(this), TypeaheadTextMatcher.getInstance(this), targetText);
  }

}

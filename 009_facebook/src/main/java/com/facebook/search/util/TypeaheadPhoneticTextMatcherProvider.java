/*
 * Creates a TypeaheadPhoneticTextMatcher for one target text, resolving its phonetic tokenizer and
 * text matcher through this provider acting as the injector.
 */
package com.facebook.search.util;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.bootstrap.common.TextToPhoneticAndNormalizedTokensUtil;

public class TypeaheadPhoneticTextMatcherProvider extends AbstractAssistedProvider<TypeaheadPhoneticTextMatcher> {
  public final TypeaheadPhoneticTextMatcher newMatcher(String targetText) {
    return new TypeaheadPhoneticTextMatcher(TextToPhoneticAndNormalizedTokensUtil.getInstance(this), TypeaheadTextMatcher.getInstance(this), targetText);
  }

}

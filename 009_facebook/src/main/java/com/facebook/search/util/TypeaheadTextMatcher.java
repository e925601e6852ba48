/*
 * Token matcher behind the typeahead matchers; getInstance builds a fresh instance each time, and
 * the prefix-for-all flag is read from the config provider on every call, so a changed flag
 * applies without a new matcher.
 */
package com.facebook.search.util;

import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.BootstrapFeatureConfig;
import com.facebook.search.abtest.BootstrapFeatureConfigMethodAutoProvider;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class TypeaheadTextMatcher {
  private final Provider<BootstrapFeatureConfig> configProvider;

  private static TypeaheadTextMatcher createInstance(InjectorLike injector) {
    return new TypeaheadTextMatcher(
        BootstrapFeatureConfigMethodAutoProvider.getProvider(injector));
  }

  public static TypeaheadTextMatcher getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public TypeaheadTextMatcher(Provider<BootstrapFeatureConfig> bootstrapFeatureConfigProvider) {
    this.configProvider = bootstrapFeatureConfigProvider;
  }

  // Each non-empty target token must consume a distinct current token: prefix match for the
  // last target token (or for all of them when configured), exact match otherwise.
  final boolean matches(List<String> currentTextTokens, List<String> targetTokens) {
    int targetTokenCount = targetTokens.size();
    // A copy is consumed so the caller's list is untouched and one input token cannot serve two
    // target tokens: input [ann] against target [ann, ann] fails.
    List<String> unmatchedTokens = new ArrayList(currentTextTokens);
    boolean assumePrefixForAllTokens = configProvider.get().isPrefixMatchForAllTokensEnabled();

    // Matching is greedy in target order; with prefix-for-all on, target [jo, john] against input
    // [john, jo] fails because jo claims john first.
    for (int tokenPos = 0; tokenPos < targetTokenCount; tokenPos++) {
      String targetToken = targetTokens.get(tokenPos);
      if (!Strings.isNullOrEmpty(targetToken)) {
        boolean isTokenMatched = false;
        Iterator<String> iter = unmatchedTokens.iterator();
        while (iter.hasNext()) {
          String currentToken = iter.next();
          if (!Strings.isNullOrEmpty(currentToken)) {
            // The last target token may be half typed: target [mary, jo] matches input [john,
            // mary], mary exactly and jo as a prefix of john.
            boolean hasPrefixAsJustTyped = tokenPos == targetTokenCount - 1;
            if (assumePrefixForAllTokens || hasPrefixAsJustTyped) {
              if (currentToken.startsWith(targetToken)) {
                iter.remove();
                isTokenMatched = true;
                break;
              }
            } else if (tokenPos < targetTokenCount - 1 && currentToken.equals(targetToken)) {
              iter.remove();
              isTokenMatched = true;
              break;
            }
          }
        }
        if (!isTokenMatched) {
         return false;
        }
      }
    }
    return true;
  }
}

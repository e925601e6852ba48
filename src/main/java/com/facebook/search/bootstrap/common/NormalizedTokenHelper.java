package com.facebook.search.bootstrap.common;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The tokens that typeahead matches an entity on: the normalized words of the search tokens the
 * server sent for it, or of its name when none came. A person's name also matches its reading in
 * Latin letters. Each token appears once, in order.
 */
@Singleton
public class NormalizedTokenHelper {
  private static final int USER_TYPE_ID = GraphQLObjectType.ObjectType.User.getTypeId();

  private final TextToNormalizedWordsUtil normalizer;
  private final TextToPhoneticAndNormalizedTokensUtil phoneticNormalizer;

  @Inject
  public NormalizedTokenHelper(
      TextToNormalizedWordsUtil normalizer,
      TextToPhoneticAndNormalizedTokensUtil phoneticNormalizer) {
    this.normalizer = normalizer;
    this.phoneticNormalizer = phoneticNormalizer;
  }

  public final ImmutableList<String> normalizeTokens(@Nullable List<String> searchTokens) {
    Set<String> tokens = new LinkedHashSet<String>();
    if (searchTokens != null) {
      for (String token : searchTokens) {
        tokens.addAll(normalizer.toNormalizedWords(token));
      }
    }
    return ImmutableList.copyOf(tokens);
  }

  public final ImmutableList<String> normalizeTokens(
      @Nullable String name, @Nullable List<String> searchTokens, int typeId) {
    Set<String> tokens = new LinkedHashSet<String>(normalizeTokens(searchTokens));
    if (tokens.isEmpty()) {
      tokens.addAll(normalizer.toNormalizedWords(name));
    }
    if (typeId == USER_TYPE_ID) {
      tokens.addAll(phoneticNormalizer.toPhoneticAndNormalizedTokens(name));
    }
    return ImmutableList.copyOf(tokens);
  }

  public static NormalizedTokenHelper getInstance(InjectorLike injector) {
    return new NormalizedTokenHelper(
        TextToNormalizedWordsUtil.getInstance(injector),
        TextToPhoneticAndNormalizedTokensUtil.getInstance(injector));
  }
}

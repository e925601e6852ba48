package com.facebook.search.bootstrap.common;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.text.Normalizer;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Splits text into the words that typeahead matches on: lower case, accents dropped, split at
 * every character that is neither a letter nor a digit. "Zoë O'Neil" gives [zoe, o, neil].
 */
@Singleton
public class TextToNormalizedWordsUtil {
  private static final TextToNormalizedWordsUtil INSTANCE = new TextToNormalizedWordsUtil();

  @Inject
  public TextToNormalizedWordsUtil() {
  }

  public ImmutableList<String> toNormalizedWords(@Nullable String text) {
    if (text == null || text.isEmpty()) {
      return ImmutableList.of();
    }
    String plain = Normalizer.normalize(text, Normalizer.Form.NFD)
        .replaceAll("\\p{M}+", "")
        .toLowerCase(Locale.ROOT);
    ImmutableList.Builder<String> words = ImmutableList.builder();
    for (String word : plain.split("[^\\p{L}\\p{N}]+")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    return words.build();
  }

  public static TextToNormalizedWordsUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }
}

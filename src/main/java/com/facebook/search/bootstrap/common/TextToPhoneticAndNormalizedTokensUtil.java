package com.facebook.search.bootstrap.common;

import android.icu.text.Transliterator;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The normalized words of a text, followed by the normalized words of its reading in Latin
 * letters when it has other scripts, so a name written in kana, hangul or Cyrillic also matches
 * what the user types in Latin letters. Each token appears once.
 */
@Singleton
public class TextToPhoneticAndNormalizedTokensUtil {
  private final TextToNormalizedWordsUtil normalizer;
  @Nullable private Transliterator toLatin;

  @Inject
  public TextToPhoneticAndNormalizedTokensUtil(TextToNormalizedWordsUtil normalizer) {
    this.normalizer = normalizer;
  }

  public ImmutableList<String> toPhoneticAndNormalizedTokens(@Nullable String text) {
    ImmutableList<String> words = normalizer.toNormalizedWords(text);
    Set<String> tokens = new LinkedHashSet<String>(words);
    for (String word : words) {
      if (!isAscii(word)) {
        tokens.addAll(normalizer.toNormalizedWords(getTransliterator().transliterate(word)));
      }
    }
    return ImmutableList.copyOf(tokens);
  }

  private synchronized Transliterator getTransliterator() {
    if (toLatin == null) {
      toLatin = Transliterator.getInstance("Any-Latin; Latin-ASCII");
    }
    return toLatin;
  }

  private static boolean isAscii(String word) {
    for (int i = 0; i < word.length(); i++) {
      if (word.charAt(i) > 0x7f) {
        return false;
      }
    }
    return true;
  }

  private static volatile TextToPhoneticAndNormalizedTokensUtil instance;

  public static TextToPhoneticAndNormalizedTokensUtil getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (TextToPhoneticAndNormalizedTokensUtil.class) {
        if (instance == null) {
          instance = new TextToPhoneticAndNormalizedTokensUtil(
              TextToNormalizedWordsUtil.getInstance(injector));
        }
      }
    }
    return instance;
  }
}

/*
 * Checks that TextToNormalizedWordsUtil lowercases text, drops accents and splits it at
 * punctuation and spaces into words, and that null or punctuation-only text yields an empty list.
 */
package com.facebook.search.bootstrap.common;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableList;

import org.junit.Test;

public class TextToNormalizedWordsUtilTest {
  private final TextToNormalizedWordsUtil util = new TextToNormalizedWordsUtil();

  @Test
  public void lowersCaseDropsAccentsAndSplitsAtPunctuation() {
    assertEquals(ImmutableList.of("zoe", "o", "neil"), util.toNormalizedWords("Zoë O'Neil"));
    // Leading, trailing and doubled spaces and the dash run yield no empty words.
    assertEquals(ImmutableList.of("cafe", "2015"), util.toNormalizedWords("  Café -- 2015 "));
  }

  @Test
  public void emptyOrNullTextHasNoWords() {
    assertEquals(ImmutableList.of(), util.toNormalizedWords(null));
    assertEquals(ImmutableList.of(), util.toNormalizedWords("?!"));
  }
}

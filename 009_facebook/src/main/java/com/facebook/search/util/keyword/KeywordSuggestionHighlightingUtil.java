package com.facebook.search.util.keyword;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class KeywordSuggestionHighlightingUtil {
  @Inject
  public KeywordSuggestionHighlightingUtil() {

  }

  /**
   * Finds, for each word of the query, its first occurrence in the text that begins a word.
   * Longer query words are matched first, and text already matched is not matched again.
   *
   * @return one range (start offset and length) per query word that was found
   */
  public static List<HighlightRange> findHighlightRanges(String textValue, String queryWords) {
    // Ranges come in order of query word length, not position in the text.
    List<HighlightRange> ranges = Lists.newArrayList();

    // convert text to lowercase
    StringBuilder normalizedText = new StringBuilder(lowerCaseKeepingLength(textValue));

    // split query by spaces
    String[] words = lowerCaseKeepingLength(queryWords.trim()).split("\\s+");

    // sort the query words by length.  By testing longer words first, we eliminate the possibility
    // of a shorter words interfering with the ability to find a longer word
    // (ie: "test" vs "testing" will give weird results highlights if you start with shorter words
    Arrays.sort(words, new Comparator<String>() {
      @Override
      public int compare(String a, String b) {
        // Longest first. Arrays.sort on objects is stable, so equal-length words keep their query
        // order.
        return b.length() - a.length();
      }
    });

    int wordLength;
    for (String word : words) {
      int index = normalizedText.indexOf(word);

      // A per-word copy: mid-word hits are blanked only here, so later words can still match them.
      StringBuffer wordIterator = new StringBuffer(normalizedText);

      // search for beginnings and if not found, replace as spaces and resume search
      while (index != -1 && !isWordStart(textValue, index)) {
        wordLength = word.length();
        for (int x = index; x < index + wordLength; x++) {
          wordIterator.replace(x, x + 1, " ");
        }
        index = wordIterator.indexOf(word);
      }
      // when the word is found, add to listing and replace as spaces
      if (index != -1) {
        wordLength = word.length();
        // record the HighlightRange for this index
        ranges.add(new HighlightRange(index, wordLength));

        // replace value with spaces, so that the word we just found doesn't match a future word
        for (int x = index; x < index + wordLength; x++) {
          normalizedText.replace(x, x + 1, " ");
        }
      }
    }
    return ranges;
  }

  // lowercases each char on its own, so offsets in the result match the original string
  private static String lowerCaseKeepingLength(String value) {
    StringBuilder lowered = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      String ch = String.valueOf(c).toLowerCase(Locale.getDefault());
      lowered.append(ch.length() == 1 ? ch.charAt(0) : Character.toLowerCase(c));
    }
    return lowered.toString();
  }

  // is the character at the current index a beginning of a new word?
  private static boolean isWordStart(String raw, int index) {
    // index = 0 is beginning of string, and the text after a space is a beginning of word
    return index == 0 || raw.codePointAt(index - 1) == ' ';
  }
}

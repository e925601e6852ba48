package com.facebook.tagging.ui.utils;

import com.facebook.inject.InjectorLike;
import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;
import com.facebook.tagging.model.MentionSpan;
import com.facebook.user.model.Name;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds the word being completed in a text field, so that a picked suggestion is written over
 * just that word.
 */
public class MentionsTokenUtils {
  public static MentionsTokenUtils getInstance(InjectorLike injector) {
    return new MentionsTokenUtils();
  }

  @Inject
  public MentionsTokenUtils() {
  }

  /**
   * The start of the token that ends at {@code end}: the word after the nearest whitespace before
   * it, with the trigger character ('@', '#') that opens it, so that a suggestion (a hashtag is
   * named with its '#') is written over the whole token.
   */
  public static int getTokenStart(MentionsSpannableStringBuilder text, int end) {
    int start = getWordStart(text, end);
    if (start > 0 && isTrigger(text.charAt(start - 1))) {
      start--;
    }
    return start;
  }

  /** The start of the word that ends at {@code end}, without its trigger character. */
  private static int getWordStart(MentionsSpannableStringBuilder text, int end) {
    int start = Math.min(end, text.length());
    while (start > 0) {
      char c = text.charAt(start - 1);
      if (Character.isWhitespace(c) || isTrigger(c)) {
        break;
      }
      start--;
    }
    return start;
  }

  private static boolean isTrigger(char c) {
    return c == '@' || c == '#';
  }

  /**
   * The start of the mention being typed that ends at {@code end}, its '@' included. A name of
   * several words may be typed with its spaces ("Jane Sm" for Jane Smith): the start goes back
   * over earlier words while what was typed is still the start of the profile's name.
   */
  public int findTokenStart(MentionsSpannableStringBuilder text, int end, @Nullable Name name) {
    int start = getWordStart(text, end);
    String displayName = name == null || name.getDisplayName() == null
        ? ""
        : name.getDisplayName().toLowerCase(Locale.getDefault());
    int candidate = start;
    while (candidate > 0 && text.charAt(candidate - 1) == ' ') {
      int earlier = getWordStart(text, candidate - 1);
      String typed = text.subSequence(earlier, end).toString().toLowerCase(Locale.getDefault());
      if (earlier == candidate - 1 || !displayName.startsWith(typed) || isInMention(text, earlier)) {
        break;
      }
      start = earlier;
      candidate = earlier;
    }
    if (start > 0 && text.charAt(start - 1) == '@') {
      start--;
    }
    return start;
  }

  /**
   * Whether the text from {@code start} to {@code end} may be replaced by {@code replacement}: a
   * non-empty range of the text that holds no mention already made.
   */
  public boolean canReplaceToken(
      MentionsSpannableStringBuilder text, int end, int start, CharSequence replacement) {
    if (start < 0 || end > text.length() || start >= end || replacement == null
        || replacement.length() == 0) {
      return false;
    }
    return text.getSpans(start, end, MentionSpan.class).length == 0;
  }

  private static boolean isInMention(MentionsSpannableStringBuilder text, int position) {
    return text.getSpans(position, position + 1, MentionSpan.class).length > 0;
  }
}

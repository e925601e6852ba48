package com.facebook.tagging.autocomplete;

import android.widget.ArrayAdapter;

import com.facebook.tagging.graphql.utils.MentionsSpannableStringBuilder;

/**
 * What a text field completes for the word being typed (a mention, a hashtag): when to ask, the
 * suggestions for the word, and how a picked suggestion is written into the text.
 */
public interface AutoCompleteBehavior {
  /** How many characters of the word must be typed before suggestions are asked for. */
  int getThreshold();

  /**
   * Asks for the suggestions for {@code currentWord}, the word that starts after
   * {@code position}; they fill the returned adapter, now or when they arrive.
   */
  ArrayAdapter startQuery(
      MentionsSpannableStringBuilder text, int position, CharSequence currentWord);

  /** The text that a picked suggestion stands for; it is remembered for replaceText. */
  CharSequence convertResultToString(Object suggestion);

  /** Writes the picked suggestion over the word that ends at {@code position}. */
  void replaceText(MentionsSpannableStringBuilder text, int position, CharSequence suggestionText);

  void cancelQuery();

  ArrayAdapter getAdapter();

  void logQueryStarted();

  void logQueryEnded();
}

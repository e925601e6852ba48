package com.facebook.ui.emoji;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.EditText;

import com.facebook.common.util.SizeUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.regex.Matcher;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds emoji code points and emoji text in Spannables and marks them with image spans scaled to a
 * font size.
 */
public class EmojiUtil {
  
  private final Lazy<Emojis> emojisLazy;
  private final EmojiCodePointFilter codePointFilter;
  private final Resources resources;

  public static EmojiUtil getInstance(InjectorLike injector) {
    return injector.getInstance(EmojiUtil.class);
  }

  @Inject
  EmojiUtil(Lazy<Emojis> emojisLazy, EmojiCodePointFilter codePointFilter, Resources resources) {
    this.emojisLazy = emojisLazy;
    this.codePointFilter = codePointFilter;
    this.resources = resources;
  }

  /**
   * Insert an emoji character at the cursor.
   */
  public void insertEmoji(EditText editText, Emoji emoji) {
    // With no selection, start equals end, so the emoji is inserted rather than replacing text.
    int start = editText.getSelectionStart();
    int end = editText.getSelectionEnd();

    // emoji may have only one codepoint or two
    StringBuilder str = new StringBuilder(4);
    str.append(Character.toChars(emoji.getFirstCodePoint()));
    // A second code point of 0 marks a one-code-point emoji.
    if (emoji.getSecondCodePoint() != 0) {
      str.append(Character.toChars(emoji.getSecondCodePoint()));
    }

    editText.getEditableText().replace(Math.min(start, end), Math.max(start, end), str);
  }

  /**
   * The emoji that the whole text is (one or two code points, or an emoji text such as ":)"), or
   * null when the text is anything else.
   */
  @Nullable
  public Emoji findEmoji(String text) {
    if (text.isEmpty()) {
      return null;
    }
    int cp1 = Character.codePointAt(text, 0);
    int length1 = Character.charCount(cp1);
    int cp2 = length1 < text.length() ? Character.codePointAt(text, length1) : 0;
    Emoji emoji = emojisLazy.get().getEmoji(cp1, cp2);
    if (emoji != null) {
      int length = Character.charCount(emoji.getFirstCodePoint());
      if (emoji.getSecondCodePoint() != 0) {
        length += Character.charCount(emoji.getSecondCodePoint());
      }
      return length == text.length() ? emoji : null;
    }
    Matcher m = Emojis.emojiTextPattern.matcher(text);
    if (m.matches()) {
      return emojisLazy.get().getEmoji(m.group(1));
    }
    return null;
  }

  /**
   * Scans the whole text, and also converts emoji text matched by Emojis.emojiTextPattern.
   */
  public void addEmojiSpans(Spannable text, int size) {
    addEmojiSpansInRange(text, size, 0, -1, true);
  }

  /**
   * Scans only [start, start + length) for code point emojis; the text pattern is skipped.
   */
  public void addEmojiSpans(Spannable text, int size, int start, int length) {
    addEmojiSpansInRange(text, size, start, length, false);
  }

  private void addEmojiSpansInRange(
      Spannable text, int size, int start, int length, boolean includeFullText) {
    // A length of -1 means scan to the end of the text.
    int endIndex = (length == -1) ? text.length() : start + length;

    // scan the text, find subsequences of UCS-4 codepoints within the emoji
    // range and replace them with the emoji images
    int index = start;
    // Empty range: cp1 stays 0 and the loop never runs.
    int cp1 = (start < endIndex) ? Character.codePointAt(text, start) : 0;
    while (index < endIndex) {
      int increment = 0;
      int cp2 = 0;

      increment = Character.charCount(cp1);
      // The look-ahead may read past endIndex up to text.length(), so a pair can start inside the
      // range and end after it.
      if (index + increment < text.length()) {
        cp2 = Character.codePointAt(text, index + increment);
      }
      if (codePointFilter.isEmojiCandidate(cp1, cp2)) {
        subsequence:
        {
          Emoji emoji = emojisLazy.get().getEmoji(cp1, cp2);
          // No match advances by one code point, and the old cp2 becomes the next cp1.
          if (emoji == null) {
            // the two-codepoint sequence doesn't match anything
            // try starting in the middle, next 2 code points should match
            break subsequence;
          } else if (emoji.getSecondCodePoint() != 0) {
            // if the emoji is made up of two codepoints, skip the
            // second codepoint
            increment = Character.charCount(emoji.getFirstCodePoint()) + Character
                .charCount(emoji.getSecondCodePoint());
            // Refresh the look-ahead to the code point after the pair. At the end of the text, cp2
            // keeps its old value.
            if (index + increment < text.length()) {
              cp2 = Character.codePointAt(text, index + increment);
            }
          }
          // The span covers exactly the chars consumed, one or two code points.
          text.setSpan(createEmojiSpan(emoji, size), index, index + increment,
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }

      index += increment;
      cp1 = cp2;
    }

    // Or for text emojis to bitmap ones
    if (includeFullText) {
      // Only group 1 of each match gets the span.
      Matcher m = Emojis.emojiTextPattern.matcher(text);
      while (m.find()) {
        Emoji emoji = emojisLazy.get().getEmoji(m.group(1));
        if (emoji != null) {
          text.setSpan(createEmojiSpan(emoji, size), m.start(1), m.end(1),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    }
  }

  /**
   * Scales the drawable so that a 16dp image becomes fontSizeDp pixels. At density 2, 16dp is
   * 32px; a 48px image at size 32 gets 48 * 32 / 32 = 48px. Multiplying before dividing keeps
   * integer precision.
   */
  private EmojiSpan createEmojiSpan(Emoji emoji, int fontSizeDp) {
    BitmapDrawable d = (BitmapDrawable) resources.getDrawable(emoji.getResourceId());
    // If the char size is different from the emoji size, scale each emoji size.
    int imageWidth = d.getIntrinsicWidth();
    int imageHeight = d.getIntrinsicHeight();
    int imageSizeDp = SizeUtil.dpToPx(resources, 16.0f);
    d.setBounds(
      0, 0, imageWidth * fontSizeDp / imageSizeDp, imageHeight * fontSizeDp / imageSizeDp);

    return new EmojiSpan(d);
  }
}

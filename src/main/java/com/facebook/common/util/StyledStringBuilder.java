package com.facebook.common.util;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds styled text: appended text takes the spans pushed around it, and "[[token]]" placeholders
 * in the text are replaced with styled text.
 */
public class StyledStringBuilder {
  private final Resources mResources;
  private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
  private final Deque<PendingSpan> mOpenSpans = new ArrayDeque<PendingSpan>();

  public StyledStringBuilder(Resources resources) {
    this.mResources = resources;
  }

  public StyledStringBuilder append(CharSequence text) {
    mBuilder.append(text);
    return this;
  }

  /**
   * Appends the string resource.
   */
  public StyledStringBuilder append(int stringResId) {
    return append(mResources.getString(stringResId));
  }

  /**
   * Starts a span: it covers what is appended until the matching {@link #popSpan()}.
   */
  public StyledStringBuilder pushSpan(Object span, int flags) {
    mOpenSpans.push(new PendingSpan(span, flags, mBuilder.length()));
    return this;
  }

  public StyledStringBuilder popSpan() {
    PendingSpan pending = mOpenSpans.pop();
    mBuilder.setSpan(pending.mSpan, pending.mStart, mBuilder.length(), pending.mFlags);
    return this;
  }

  /**
   * Replaces the first occurrence of the token with the replacement, styled with the span. The
   * text is unchanged when the token is missing.
   */
  public StyledStringBuilder replaceToken(
      String token, CharSequence replacement, Object span, int flags) {
    int start = mBuilder.toString().indexOf(token);
    if (start >= 0) {
      mBuilder.replace(start, start + token.length(), replacement);
      mBuilder.setSpan(span, start, start + replacement.length(), flags);
    }
    return this;
  }

  public SpannableString build() {
    return new SpannableString(mBuilder);
  }

  private static final class PendingSpan {
    final Object mSpan;
    final int mFlags;
    final int mStart;

    PendingSpan(Object span, int flags, int start) {
      this.mSpan = span;
      this.mFlags = flags;
      this.mStart = start;
    }
  }
}

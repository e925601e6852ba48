package com.facebook.composer.metatext;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * Shows a caption followed by its minutiae suffix (what the person was doing or feeling). The
 * suffix is drawn in the text style of the suffix style params, and its links in their tag style.
 */
public class MinutiaeTextViewContainer extends TextView {

  @Nullable private MetaTextBuilder$StyleParams suffixStyleParams;

  public MinutiaeTextViewContainer(Context context) {
    super(context);
  }

  public MinutiaeTextViewContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MinutiaeTextViewContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setSuffixStyleParams(@Nullable MetaTextBuilder$StyleParams suffixStyleParams) {
    this.suffixStyleParams = suffixStyleParams;
  }

  /** A null or empty suffix shows the caption alone. */
  public void setCaption(@Nullable CharSequence caption, @Nullable CharSequence suffix) {
    SpannableStringBuilder text = new SpannableStringBuilder();
    if (caption != null) {
      text.append(caption);
    }
    if (suffix != null && suffix.length() > 0) {
      if (text.length() > 0) {
        text.append(' ');
      }
      int suffixStart = text.length();
      text.append(suffix);
      if (suffixStyleParams != null) {
        text.setSpan(
            CharacterStyle.wrap(suffixStyleParams.textStyle),
            suffixStart,
            text.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (ClickableSpan link : text.getSpans(suffixStart, text.length(), ClickableSpan.class)) {
          text.setSpan(
              CharacterStyle.wrap(suffixStyleParams.tagStyle),
              text.getSpanStart(link),
              text.getSpanEnd(link),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
    }
    setText(text);
  }
}

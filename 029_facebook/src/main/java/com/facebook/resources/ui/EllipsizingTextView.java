package com.facebook.resources.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.common.i18n.LastBreakIterator;
import com.facebook.common.util.TextRTLUtil;

/**
 * A text view which ellipsizes when it is laid out.
 *
 * It is important to note that the TextView's maxLines value is used to determine ellipsization.
 * <code>setMaxLines</code> should be used to set ellipsization lines limit.
 */
public class EllipsizingTextView extends FbTextView {
  /**
   * Set while onMeasure applies the ellipsized text, so onTextChanged does not take that text as
   * the new original.
   */
  private boolean isUpdatingText;
  private boolean layoutDirty;
  private CharSequence originalText;
  private int maxLines;
  /**
   * Width used for the last ellipsizing; a different measured width forces it to be redone.
   */
  private int lastMeasuredWidth;
  private boolean ellipsizeLineBreaks;
  private boolean strictDelimiterMode;

  private boolean trimFromEndMode;
  private boolean isRtl;

  public EllipsizingTextView(Context context) {
    super(context);
    init(context, null);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // Ellipsizing is done manually in onMeasure(), so the built-in ellipsize is turned off.
    super.setEllipsize(null);

    // Without a line limit set, default to no limit.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EllipsizingTextView);
    ellipsizeLineBreaks = a.getBoolean(R.styleable.EllipsizingTextView_ellipsizeLineBreaks, true);
    // The field has no initializer, so a value stored by setMaxLines during the superclass
    // constructor survives here. 0 means none was stored.
    if (maxLines == 0) {
      maxLines = Integer.MAX_VALUE;
    }
    strictDelimiterMode = a.getBoolean(R.styleable.EllipsizingTextView_strictDelimiterMode, false);
    trimFromEndMode = a.getBoolean(R.styleable.EllipsizingTextView_trimFromEndMode, false);
    a.recycle();
  }

  @Override
  public int getMaxLines() {
    return maxLines;
  }

  @Override
  public void setMaxLines(int maxLines) {
    super.setMaxLines(maxLines);
    // Kept separately because ellipsizing reads this value. Marking the layout dirty re-ellipsizes
    // on the next measure.
    this.maxLines = maxLines;
    layoutDirty = true;
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // Only outside text changes replace originalText. The ellipsized text set from onMeasure is
    // skipped.
    if (!isUpdatingText) {
      originalText = text;
      layoutDirty = true;
    }

    // Track whether the text is right-to-left.
    isRtl = TextRTLUtil.isRtlText(this, text, lengthAfter);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measures first so getMeasuredWidth() is current. It then re-ellipsizes only when text,
    // maxLines or width changed, and measures again for the shorter text.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (layoutDirty || lastMeasuredWidth != getMeasuredWidth()) {
      isUpdatingText = true;
      setText(getEllipsizedText());
      isUpdatingText = false;
      layoutDirty = false;
      lastMeasuredWidth = getMeasuredWidth();
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private CharSequence getEllipsizedText() {
    CharSequence newText = originalText;
    Layout layout = createLayout(newText);
    // Never true while maxLines is Integer.MAX_VALUE. Keeps text up to the end of the last allowed
    // line; e.g. with maxLines 2 it cuts at getLineEnd(1).
    if (layout.getLineCount() > maxLines) {
      newText = originalText.subSequence(0, layout.getLineEnd(maxLines - 1));

      // If we don't allow ellipsis after line break, we should cover it here.
      if (!ellipsizeLineBreaks && newText.charAt(newText.length() - 1) == '\n') {
        return newText;
      }

      newText = stripTrailingWhitespace(newText);

      // Character trimming adds its own ellipsis. The other two modes get one appended here.
      if (trimFromEndMode) {
        newText = trimByCharacters(newText);
      } else if (strictDelimiterMode) {
        newText = TextUtils.concat(trimByBreakIterator(newText), "…");
      } else {
        newText = TextUtils.concat(trimByWords(newText), "…");
      }
    }
    return newText;
  }

  /*
   * Iteratively reduces the line by a word until the resulting text fits within the max number of
   * lines.
   */
  private CharSequence trimByWords(CharSequence newText) {
    int lastSpace;
    while (true) {
      CharSequence textWithEllipsis = TextUtils.concat(newText, "…");
      if (createLayout(textWithEllipsis).getLineCount() > maxLines) {
        lastSpace = newText.toString().lastIndexOf(' ');
        // With no space left the loop stops, and the result may still exceed maxLines.
        if (lastSpace == -1) {
          break;
        }
        newText = stripTrailingWhitespace(newText.subSequence(0, lastSpace));
      } else {
        break;
      }
    }
    return newText;
  }

  /*
   * Iteratively reduces the line by one break-iterator segment until the resulting text fits
   * within the max number of lines.
   */
  private CharSequence trimByBreakIterator(CharSequence newText) {
    LastBreakIterator iter = new LastBreakIterator(newText);
    while (true) {
      CharSequence textWithEllipsis = TextUtils.concat(newText, "…");
      if (createLayout(textWithEllipsis).getLineCount() > maxLines) {
        CharSequence textMinusSpan = iter.trimLastSegment();
        // Stops rather than trimming to nothing, keeping the last non-empty text even if it still
        // overflows.
        if (TextUtils.isEmpty(textMinusSpan)) {
          break;
        }
        newText = textMinusSpan;
      } else {
        break;
      }
    }
    return newText;
  }

  /*
   * Iteratively reduces the line by a character until the resulting text fits within
   * the max number of lines.
   */
  private CharSequence trimByCharacters(CharSequence newText) {
    SpannableStringBuilder builder = new SpannableStringBuilder(newText);
    while (true) {
      // append changes builder itself, so each pass adds an ellipsis. If the text is still too
      // long, that ellipsis is deleted together with one character.
      CharSequence textWithEllipsis = builder.append("…");
      if (createLayout(textWithEllipsis).getLineCount() > maxLines) {
        // Remove two times, once for the ellipsis and one to remove a character
        if (builder.length() > 1) {
          builder.delete(builder.length() - 2, builder.length());
        }
      } else {
        break;
      }
    }
    return builder;
  }

  private Layout createLayout(CharSequence text) {
    // Width excludes horizontal padding. It depends on the measured width, so it is only
    // meaningful after super.onMeasure.
    return new StaticLayout(text, getPaint(), getMeasuredWidth() - getPaddingLeft() -
        getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
  }

  private static CharSequence stripTrailingWhitespace(CharSequence text) {
    // Removes every trailing whitespace character; empty or null input is returned unchanged.
    while (!TextUtils.isEmpty(text) && Character.isWhitespace(text.charAt(text.length() - 1))) {
      text = text.subSequence(0, text.length() - 1);
    }
    return text;
  }

  /**
   * Ignored so callers cannot turn the built-in ellipsize back on alongside the manual one.
   */
  @Override
  public void setEllipsize(TextUtils.TruncateAt where) {
    // Ellipsize is taken care of in onMeasure().
  }
}

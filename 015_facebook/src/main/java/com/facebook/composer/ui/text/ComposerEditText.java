/*
 * Keeps the caret and selection of a mentions text field within the text ahead of the first meta
 * text span, and reports only that part as the user's text. getEndIndex computes that boundary,
 * and every selection entry point clamps to it. onSelectionChanged clamps again for selection
 * changes that bypass those setters. A hidden SurfaceView serves as the autocomplete dropdown
 * anchor; it is moved to the caret's line after the first layout pass and before each filtering
 * pass. The constructor runs the injector before registering the analytics text watcher, because
 * the injector is what fills that field.
 */
package com.facebook.composer.ui.text;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.RelativeLayout;

import com.facebook.R;
import com.facebook.analytics.AnalyticsTextWatcher;
import com.facebook.composer.metatext.MetaTextSpan;
import com.facebook.inject.FbInjector;
import com.facebook.tagging.ui.MentionsAutoCompleteTextView;

import javax.inject.Inject;

/**
 * A mentions text field that keeps the selection and the user text before any meta text spans.
 */
public class ComposerEditText extends MentionsAutoCompleteTextView {
  protected static final Class<?> logTag = ComposerEditText.class;

  protected SurfaceView dropDownAnchor;
  private AnalyticsTextWatcher textWatcher;

  public ComposerEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    // The anchor is invisible and drawn above other surfaces, so it only marks where the
    // suggestion list should appear.
    dropDownAnchor = new SurfaceView(context);
    dropDownAnchor.setId(R.id.composer_edit_dropdown_anchor);
    dropDownAnchor.setVisibility(View.INVISIBLE);
    dropDownAnchor.setZOrderOnTop(true);
    setDropDownAnchor(dropDownAnchor.getId());

    getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener removes itself, so the anchor is placed from layout only once, after the
        // first pass gives getLayout() a value.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        updateDropDownAnchor();
      }
    });

    setMovementMethod(new ComposerMovementMethod());

    FbInjector.inject(ComposerEditText.class, this);
    // Runs after FbInjector.inject, because setTextWatcher is called during injection; registering
    // earlier would pass a null watcher.
    addTextChangedListener(textWatcher);
  }

  @Inject
  public final void setTextWatcher(AnalyticsTextWatcher textWatcher) {
    this.textWatcher = textWatcher;
  }

  // Start of the earliest meta text span, or the end of the text if there is none.
  private int getEndIndex() {
    Editable editText = getText();
    // Only spans that overlap the current text are returned, so the boundary is always recomputed
    // from the live content.
    MetaTextSpan[] metaTextSpans = getText().getSpans(0, editText.length(), MetaTextSpan.class);
    int potentialEnd = editText.length();
    for (MetaTextSpan metaTextSpan : metaTextSpans) {
      int spanStart = editText.getSpanStart(metaTextSpan);
      // A start of -1 means the span is no longer attached to this text, so it is skipped.
      // Example: length 12 with spans starting at 9 and 6 gives 6.
      if (spanStart != -1 && spanStart < potentialEnd) {
        potentialEnd = spanStart;
      }
    }

    return Math.max(0, potentialEnd);
  }

  @Override
  public CharSequence getUserText() {
    return getText().subSequence(0, getEndIndex());
  }

  @Override
  public void setSelection(int index) {
    // Only the upper bound is clamped here, so an index beyond the boundary lands on the boundary.
    super.setSelection(Math.min(index, getEndIndex()));
  }

  @Override
  public void setSelection(int start, int stop) {
    int endIndex = getEndIndex();
    // Both ends are clamped into [0, endIndex]. Example: start -3 and stop 20 with a boundary of 6
    // become (0, 6).
    super.setSelection(Math.min(Math.max(0, start), endIndex), Math.min(Math.max(0, stop), endIndex));
  }

  @Override
  public void extendSelection(int index) {
    super.extendSelection(Math.min(index, getEndIndex()));
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    int endIndex = getEndIndex();
    // A selection that escaped the boundary is pushed back through the clamping setter. The
    // callback that this triggers then sees in-range values and does nothing more.
    if (selEnd < 0 || selEnd > endIndex || selStart < 0 || selStart > endIndex) {
      setSelection(selStart, selEnd);
    }
  }

  private void updateDropDownAnchor() {
    // Place the dropdown anchor at the line of the cursor, filling the entire width.
    if (isShown() && !isPopupShowing()) {
      int cursorPosition = getSelectionStart();
      Layout layout = getLayout();
      if (layout != null) {
        int line = layout.getLineForOffset(cursorPosition);
        int baseline = layout.getLineBaseline(line);
        int ascent = layout.getLineAscent(line);
        // Ascent is negative, so this gives the top of the caret's line. Example: baseline 40 and
        // ascent -30 put the anchor's top margin at 10.
        int topMargin = baseline + ascent;
        int height = getLineHeight() + getPaddingTop();

        RelativeLayout.LayoutParams params =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        params.topMargin = topMargin;
        dropDownAnchor.setLayoutParams(params);
        dropDownAnchor.requestLayout();
      }
    }
  }

  @Override
  protected void performFiltering(CharSequence text, int keyCode) {
    // The anchor is moved first so the dropdown opens under the line being typed; it is not moved
    // while the popup is already showing.
    updateDropDownAnchor();
    super.performFiltering(text, keyCode);
  }
}

package com.facebook.crowdsourcing.suggestedits.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * A field of the suggest edits list that holds several values (categories, phone numbers, ...):
 * one line per value, in the order added, and the "add" line under them.
 */
public class SuggestEditsMultiValueView extends LinearLayout {

  private final LinearLayout values;
  private final TextView addText;

  public SuggestEditsMultiValueView(Context context) {
    this(context, null);
  }

  public SuggestEditsMultiValueView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    values = new LinearLayout(context);
    values.setOrientation(VERTICAL);
    addView(values, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    addText = new TextView(context);
    addView(addText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void clearValues() {
    values.removeAllViews();
  }

  /** Adds a value after the ones already shown. */
  public void addValue(String value) {
    TextView valueView = new TextView(getContext());
    valueView.setText(value);
    values.addView(valueView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public void setAddText(@Nullable String text) {
    addText.setText(text);
  }
}

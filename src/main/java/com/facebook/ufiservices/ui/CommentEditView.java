package com.facebook.ufiservices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The box a comment is edited in: a text field holding the comment's text, across the box's
 * width. A subclass adds what the surface it sits on needs, such as its padding and touch
 * handling.
 */
public class CommentEditView extends LinearLayout {
  private final EditText textView;

  public CommentEditView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    textView = new EditText(context);
    addView(textView, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  public EditText getTextView() {
    return textView;
  }
}

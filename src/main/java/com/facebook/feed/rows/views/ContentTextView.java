package com.facebook.feed.rows.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.resources.ui.FbTextView;

/**
 * The text row of a story: its message. A story without text hides the row.
 */
public class ContentTextView extends FbTextView {

  public ContentTextView(Context context) {
    super(context);
  }

  public ContentTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Hides the row; the caller is the part that decided the story has nothing to show here.
   */
  public void hideTextView(Class<?> caller) {
    setText(null);
    setVisibility(View.GONE);
  }

  public void showTextView() {
    setVisibility(View.VISIBLE);
  }
}

package com.facebook.ufiservices.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Long click listener that ignores long clicks on text views with an active text selection.
 */
public abstract class FbCommentOnLongClickListener implements View.OnLongClickListener {
  @Override
  public final boolean onLongClick(View view) {
    // if we have a text view, ensure there's no text selection before we handle it
    if (view instanceof TextView) {
      TextView textView = (TextView) view;
      // Any cursor or selection on the view makes this return false without calling
      // handleLongClick, leaving the event unconsumed.
      return textView.getSelectionStart() == -1 &&
          textView.getSelectionEnd() == -1 &&
          handleLongClick(textView);
    }

    // otherwise, call handleLongClick
    return handleLongClick(view);
  }

  public abstract boolean handleLongClick(View view);
}

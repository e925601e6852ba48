package com.facebook.composer.ui.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Moves the cursor and selection of the composer's text as an editor does, and lets a tap on a
 * clickable span of the text (a link in the meta text) run that span.
 */
public class ComposerMovementMethod extends ArrowKeyMovementMethod {

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      ClickableSpan span = findClickableSpan(widget, buffer, event);
      if (span != null) {
        span.onClick(widget);
        return true;
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }

  private static ClickableSpan findClickableSpan(
      TextView widget, Spannable buffer, MotionEvent event) {
    Layout layout = widget.getLayout();
    if (layout == null) {
      return null;
    }
    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
    int line = layout.getLineForVertical(y);
    int offset = layout.getOffsetForHorizontal(line, x);
    ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
    return spans.length > 0 ? spans[0] : null;
  }
}

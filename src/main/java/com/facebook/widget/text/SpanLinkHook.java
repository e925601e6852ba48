package com.facebook.widget.text;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the links of a text view clickable, and lets a listener take a link's click first: a link
 * the listener handles does not do its own click (a URL span opens no browser).
 */
public class SpanLinkHook extends LinkMovementMethod {

  /**
   * Told when a link of the text is clicked; true when it handled the click.
   */
  public interface Listener {
    boolean onSpanClicked(ClickableSpan clickableSpan);
  }

  private final Listener listener;

  public SpanLinkHook(Listener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      ClickableSpan link = BetterLinkMovementMethod.findLink(widget, buffer, event);
      if (link != null && listener.onSpanClicked(link)) {
        Selection.removeSelection(buffer);
        return true;
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }
}

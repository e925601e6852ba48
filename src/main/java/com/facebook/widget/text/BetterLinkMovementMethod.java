package com.facebook.widget.text;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Makes the links of a text view clickable, but takes only the touches that land on a link: any
 * other touch goes on to the views behind the text, so a caption over a photo does not swallow
 * taps on the photo.
 */
public class BetterLinkMovementMethod extends LinkMovementMethod {

  @Inject
  public BetterLinkMovementMethod() {
  }

  public static BetterLinkMovementMethod getInstance(InjectorLike injector) {
    return new BetterLinkMovementMethod();
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    int action = event.getAction();
    if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
      return false;
    }
    ClickableSpan link = findLink(widget, buffer, event);
    if (link == null) {
      Selection.removeSelection(buffer);
      return false;
    }
    if (action == MotionEvent.ACTION_UP) {
      link.onClick(widget);
    } else {
      Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link));
    }
    return true;
  }

  static ClickableSpan findLink(TextView widget, Spannable buffer, MotionEvent event) {
    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
    Layout layout = widget.getLayout();
    if (layout == null) {
      return null;
    }
    int line = layout.getLineForVertical(y);
    if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
      return null;
    }
    int offset = layout.getOffsetForHorizontal(line, x);
    ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
    return links.length > 0 ? links[0] : null;
  }
}

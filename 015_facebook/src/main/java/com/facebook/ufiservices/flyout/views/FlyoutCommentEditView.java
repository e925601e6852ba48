/*
 * Comment-edit view for flyouts. It pads itself using the flyout dimension resources and sends
 * touches inside its text view straight to that view. Touches outside the text view, and touches
 * it does not consume, go through normal ViewGroup dispatch.
 */
package com.facebook.ufiservices.flyout.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.ui.CommentEditView;

public class FlyoutCommentEditView extends CommentEditView {

  private final FlyoutEventBus eventBus;

  public FlyoutCommentEditView(Context context) {
    this(context, null);
  }

  public FlyoutCommentEditView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlyoutCommentEditView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    eventBus = FbInjector.get(context).getInstance(FlyoutEventBus.class);

    int topBottomMargin = getResources().getDimensionPixelSize(R.dimen.ufiservice_flyout_padding_top_bottom);
    int leftRightMargin = getResources().getDimensionPixelSize(R.dimen.ufiservice_flyout_margin_left_right);
    // Both dimensions are applied as this view's own padding: the margin value on the left and
    // right, the padding value on the top and bottom.
    setPadding(leftRightMargin, topBottomMargin, leftRightMargin, topBottomMargin);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    Rect hitRect = new Rect();
    // The hit rect holds the child's bounds in this view's coordinates, the same space as ev. For
    // example, with the text view at left 16 and top 8, a touch at (40, 20) is forwarded as (24,
    // 12).
    getTextView().getHitRect(hitRect);
    if (hitRect
        .contains((int) ev.getX(), (int) ev.getY())) {
      // Forward touches inside the text view to it in its own coordinates
      ev.offsetLocation(-hitRect.left, -hitRect.top);
      boolean result = getTextView().dispatchTouchEvent(ev);
      // Shifts the event back so that the fallback to super sees the original location.
      ev.offsetLocation(hitRect.left, hitRect.top);
      // Returns true if the text view consumed the touch. Otherwise normal dispatch runs on the
      // restored event.
      return result ? result : super.dispatchTouchEvent(ev);
    } else {
      return super.dispatchTouchEvent(ev);
    }
  }
}

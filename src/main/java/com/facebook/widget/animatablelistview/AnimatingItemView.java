package com.facebook.widget.animatablelistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import javax.annotation.Nullable;

/**
 * Wraps one list item view and draws it shifted sideways by the animation offset of its
 * {@link AnimatingItemInfo}, as its callers drive it: 1 or -1 is fully shown, and towards 0 the
 * item slides out, to the right for a positive offset and to the left for a negative one. Without
 * an item info the view is drawn in place.
 */
public class AnimatingItemView extends FrameLayout {
  @Nullable private AnimatingItemInfo itemInfo;

  public AnimatingItemView(Context context) {
    super(context);
  }

  public AnimatingItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimatingItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setItemInfo(@Nullable AnimatingItemInfo itemInfo) {
    this.itemInfo = itemInfo;
    invalidate();
  }

  @Nullable
  public AnimatingItemInfo getItemInfo() {
    return itemInfo;
  }

  /**
   * The item view this one wraps, or null while it wraps none.
   */
  @Nullable
  public View getWrappedView() {
    return getChildCount() > 0 ? getChildAt(0) : null;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (itemInfo == null) {
      super.dispatchDraw(canvas);
      return;
    }
    float offset = itemInfo.getAnimationOffset();
    float side = offset < 0f ? -1f : 1f;
    int saveCount = canvas.save();
    canvas.translate((side - offset) * getWidth(), 0f);
    super.dispatchDraw(canvas);
    canvas.restoreToCount(saveCount);
    // The offset is changed by an animator outside this view, so keep drawing while it moves.
    if (offset != 0f && Math.abs(offset) < 1f) {
      postInvalidate();
    }
  }
}

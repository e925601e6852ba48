package com.facebook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that can draw a colour over its content, e.g. to show it as disabled.
 */
public class OverlayableHorizontalScrollView extends HorizontalScrollView {
  private int overlayColor;

  public OverlayableHorizontalScrollView(Context context) {
    super(context);
  }

  public OverlayableHorizontalScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OverlayableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Inflates the layout into this view, as its child.
   */
  public void setContentView(int layoutResId) {
    LayoutInflater.from(getContext()).inflate(layoutResId, this);
  }

  /**
   * Returns the child view with the given id; throws when there is none.
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id) {
    View view = findViewById(id);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with ID " + getResources().getResourceName(id) + " not found");
    }
    return (T) view;
  }

  /** The colour drawn over the content; 0 (transparent) draws nothing. */
  public void setOverlayColor(int overlayColor) {
    this.overlayColor = overlayColor;
    invalidate();
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (overlayColor != 0) {
      // The canvas is translated by the scroll, so the overlay covers the visible part.
      canvas.save();
      canvas.clipRect(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
      canvas.drawColor(overlayColor);
      canvas.restore();
    }
  }
}

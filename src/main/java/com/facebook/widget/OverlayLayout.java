package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A frame layout whose children can float over another view of the layout (their anchor): such a
 * child sits just above its anchor, by its left edge (or its right edge with ALIGN_RIGHT), moved by
 * the offsets of its layout params. Children without an anchor are laid out as in a frame layout.
 */
public class OverlayLayout extends FrameLayout {
  public OverlayLayout(Context context) {
    super(context);
  }

  public OverlayLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OverlayLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      ViewGroup.LayoutParams lp = child.getLayoutParams();
      if (child.getVisibility() == GONE || !(lp instanceof LayoutParams)) {
        continue;
      }
      LayoutParams params = (LayoutParams) lp;
      View anchor = params.anchorId == View.NO_ID ? null : findViewById(params.anchorId);
      if (anchor == null || anchor == child) {
        continue;
      }
      int[] anchorPos = positionInThis(anchor);
      int x = (params.alignment & LayoutParams.ALIGN_RIGHT) != 0
          ? anchorPos[0] + anchor.getWidth() - child.getMeasuredWidth()
          : anchorPos[0];
      x += params.xOffset;
      int y = anchorPos[1] - child.getMeasuredHeight() + params.yOffset;
      child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
    }
  }

  private int[] positionInThis(View view) {
    int x = 0;
    int y = 0;
    View current = view;
    while (current != null && current != this) {
      x += current.getLeft();
      y += current.getTop();
      current = current.getParent() instanceof View ? (View) current.getParent() : null;
    }
    return new int[] {x, y};
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  @Override
  protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    return new LayoutParams(p);
  }

  /**
   * Where a child floats: the id of its anchor view (NO_ID for none), its alignment flags and its
   * offsets in pixels.
   */
  public static class LayoutParams extends FrameLayout.LayoutParams {
    public static final int ALIGN_RIGHT = 4;

    public int anchorId = View.NO_ID;
    public int alignment;
    public int xOffset;
    public int yOffset;

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }
}

package com.facebook.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * The view that mounted components live in: views it holds as children, drawables it draws
 * itself, each at the drawing index of its item. The mount places every piece, so the host does
 * not lay out its children. A host inside another host knows the marker of its parent host.
 */
public class ComponentHost extends ViewGroup {

  private final SparseArray<Drawable> drawables = new SparseArray<Drawable>();
  private final SparseArray<View> views = new SparseArray<View>();
  private int parentHostMarker;

  public ComponentHost(Context context) {
    super(context);
    setWillNotDraw(false);
  }

  int getParentHostMarker() {
    return parentHostMarker;
  }

  void setParentHostMarker(int parentHostMarker) {
    this.parentHostMarker = parentHostMarker;
  }

  /**
   * Adds a mounted view; views with a lower index come first in drawing order.
   */
  void attachView(View view, int index) {
    views.put(index, view);
    int position = 0;
    while (position < getChildCount() && indexOf(getChildAt(position)) < index) {
      position++;
    }
    addViewInLayout(view, position, view.getLayoutParams() != null
        ? view.getLayoutParams()
        : generateDefaultLayoutParams(), true);
    invalidate();
  }

  void detachView(View view) {
    int key = views.indexOfValue(view);
    if (key >= 0) {
      views.removeAt(key);
    }
    removeViewInLayout(view);
    invalidate();
  }

  void attachDrawable(Drawable drawable, int index) {
    drawables.put(index, drawable);
    drawable.setCallback(this);
    drawable.setVisible(getVisibility() == VISIBLE, false);
    invalidate(drawable.getBounds());
  }

  void detachDrawable(Drawable drawable) {
    int key = drawables.indexOfValue(drawable);
    if (key >= 0) {
      drawables.removeAt(key);
    }
    drawable.setCallback(null);
    invalidate(drawable.getBounds());
  }

  private int indexOf(View child) {
    int key = views.indexOfValue(child);
    return key >= 0 ? views.keyAt(key) : Integer.MAX_VALUE;
  }

  /**
   * The mount has measured the host to its bounds already.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        MeasureSpec.getSize(widthMeasureSpec),
        MeasureSpec.getSize(heightMeasureSpec));
  }

  /**
   * Children keep the bounds the mount gave them.
   */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
  }

  /**
   * Drawables are drawn under the child views, in index order.
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    for (int i = 0, size = drawables.size(); i < size; i++) {
      drawables.valueAt(i).draw(canvas);
    }
    super.dispatchDraw(canvas);
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return drawables.indexOfValue(who) >= 0 || super.verifyDrawable(who);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    int[] state = getDrawableState();
    for (int i = 0, size = drawables.size(); i < size; i++) {
      Drawable drawable = drawables.valueAt(i);
      if (drawable.isStateful()) {
        drawable.setState(state);
      }
    }
  }
}

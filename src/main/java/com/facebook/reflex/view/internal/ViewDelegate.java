package com.facebook.reflex.view.internal;

import android.graphics.Canvas;
import android.view.View;

import com.facebook.reflex.core.Widget;

import javax.annotation.Nullable;

/**
 * Backs a plain Android view with a Reflex widget, so that views that know nothing of Reflex can
 * sit in a Reflex scene. The widget follows the view's layout; drawing the delegate draws the
 * view.
 */
public class ViewDelegate {
  protected final ViewDelegate$ViewDelegateHost host;
  private final Widget widget;
  private boolean invalidatePending;

  /**
   * @param widget the widget to back the view with, or null to make a new one
   */
  public ViewDelegate(ViewDelegate$ViewDelegateHost host, @Nullable Widget widget) {
    this.host = host;
    this.widget = (widget != null) ? widget : new Widget();
  }

  public Widget getWidget() {
    return widget;
  }

  /**
   * Called after the view was laid out: the widget takes the view's bounds.
   */
  public void onLayout() {
    View view = host.getView();
    widget.setPosition(view.getLeft(), view.getTop());
    widget.setSize(view.getWidth(), view.getHeight());
  }

  /**
   * Measures and lays the view out again at its current bounds, for a view that asked for layout
   * after its parent's layout pass.
   */
  public void relayout() {
    View view = host.getView();
    view.measure(
        View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
    view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    onLayout();
    invalidateUnlocked();
  }

  /**
   * Takes the widget out of the scene; the next draw puts the view's content back.
   */
  public void detach() {
    widget.detach();
  }

  public void draw(Canvas canvas) {
    invalidatePending = false;
    host.draw(canvas);
  }

  /**
   * Invalidation while the {@link InvalidateLock} is held: only recorded, the next draw takes it.
   */
  public void invalidateLocked() {
    invalidatePending = true;
  }

  public void invalidateUnlocked() {
    invalidatePending = true;
    host.invalidate();
  }

  public boolean isInvalidatePending() {
    return invalidatePending;
  }
}

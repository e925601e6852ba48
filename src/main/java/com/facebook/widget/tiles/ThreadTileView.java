/*
 * Shows a thread's tile by drawing one drawable that the controller supplies. The view hands the
 * controller its data, resumes it on attach and pauses it on detach, and keeps the drawable's
 * bounds equal to its own size. Because the drawable's callback is this view and verifyDrawable
 * accepts it, the drawable's own invalidations redraw the view.
 */
package com.facebook.widget.tiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;

/**
 * Shows the tile of a thread (its members' pictures and a badge), drawn by a
 * {@link ThreadTileDrawableController}. Pictures are released while the view is not in a window.
 */
public class ThreadTileView extends View {

  private final ThreadTileDrawableController controller;
  private final Drawable tileDrawable;

  public ThreadTileView(Context context) {
    this(context, null);
  }

  public ThreadTileView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ThreadTileView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The drawable is taken only after initFromAttributes has been given the layout attributes,
    // and it is kept for the view's whole life; setCallback routes its invalidateSelf calls to
    // this view.
    controller = ThreadTileDrawableController.getInstance(FbInjector.get(context));
    controller.initFromAttributes(context, attrs, defStyle);
    tileDrawable = controller.getDrawable();
    tileDrawable.setCallback(this);
  }

  public void setThreadTileViewData(@Nullable ThreadTileViewData data) {
    controller.setViewData(data);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    controller.resume();
  }

  @Override
  protected void onDetachedFromWindow() {
    // The pause comes before the super call, the reverse of the order used when attaching.
    controller.pause();
    super.onDetachedFromWindow();
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // Bounds are set only here, so the drawable keeps its initial empty bounds and draws nothing
    // until the first layout gives the view a size.
    tileDrawable.setBounds(0, 0, width, height);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    tileDrawable.draw(canvas);
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    // The base View check knows only drawables the view holds itself, such as its background, so
    // without this the tile's invalidations would be ignored.
    return who == tileDrawable || super.verifyDrawable(who);
  }
}

package com.facebook.photos.mediagallery.clipping;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.google.common.io.Closeables;

import java.io.Closeable;

import javax.annotation.Nullable;

/**
 * A view whose drawable can be clipped by coordinates given in a {@link DrawingRule}.
 */
public class ClippingImageView extends FrameLayout {
  @Nullable protected Drawable drawable;
  protected DrawingRule currentRule;

  private ClippingAnimationController animationController = new ClippingAnimationController(this);

  public ClippingImageView(Context context) {
    super(context);
    init();
  }

  /**
   * FrameLayout skips drawing by default, and this view must draw. Overrides must call super.
   */
  protected void init() {
    setWillNotDraw(false);
  }

  public ClippingAnimationController getAnimationController() {
    return animationController;
  }

  /**
   * onDrawableChanged sees the new drawable while the field still holds the old one. A replaced
   * Closeable drawable is closed; passing the same drawable again closes nothing.
   */
  public void setDrawable(@Nullable Drawable drawable) {
    onDrawableChanged(drawable);
    if (drawable != this.drawable) {
      if (this.drawable instanceof Closeable) {
        try { Closeables.close((Closeable) this.drawable, true); } catch (java.io.IOException ignored) { }
      }
      this.drawable = drawable;
    }
  }

  public void onBeforeAnimationStart(DrawingRule fromRule, DrawingRule toRule) {
  }

  protected void onDrawableChanged(Drawable drawable) {
  }

  /**
   * Replaces the given rule for the view without triggering layout
   * @return The rule that was replaced
   */
  DrawingRule replaceRule(DrawingRule rule) {
    // The returned rule is reused by ClippingAnimationController as its next frame buffer, so
    // nothing may keep a reference to it.
    DrawingRule old = currentRule;
    currentRule = rule;
    onRuleChanged(old);
    return old;
  }

  /**
   * Called once currentRule already holds the new rule; the argument is the previous one, possibly
   * null.
   */
  protected void onRuleChanged(@Nullable DrawingRule rule) {
  }
}

package com.facebook.photos.mediagallery.clipping;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.ui.animations.AnimationUtil;
import com.facebook.widget.CustomViewUtils;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A lightweight {@link View} that can be clipped using a {@link DrawingRule}. This effectively means
 * that the contents will be moved, scaled or trimmed based on the rule.
 */
public class GlClippingImageView extends ClippingImageView {
  private static final String TAG = GlClippingImageView.class.getSimpleName();

  private View imageView;
  private FrameLayout clipFrame;
  @Inject AnimationUtil animationUtil;
  private boolean overlapping;

  public GlClippingImageView(Context context) {
    super(context);
  }

  /**
   * Runs from the superclass constructor, before this class's field initializers, so a field set
   * here must not also get an initializer or it would be overwritten.
   */
  @Override
  @TargetApi(11)
  protected void init() {
    super.init();
    FbInjector.inject(GlClippingImageView.class, this);
    imageView = new ImageView(getContext());
    clipFrame = new FrameLayout(getContext());
    clipFrame.addView(imageView);
    super.addView(clipFrame, new LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    // Hidden until onRuleChanged first positions it, so the untransformed image is never shown.
    imageView.setVisibility(View.INVISIBLE);

    // Scaling around the top-left corner keeps the frame's translation equal to clipRect's left
    // and top.
    clipFrame.setPivotX(0);
    clipFrame.setPivotY(0);
  }

  @Override
  protected void onDrawableChanged(Drawable drawable) {
    CustomViewUtils.applyDrawable(imageView, drawable);
  }

  /**
   * If the source rectangle (drawable bounds) is completely inside the target rectangle (drawing
   * rule bounds) we don't need to do extra hoop jumps
   */
  private boolean overlaps(DrawingRule rule) {
    // The margin is used so that there has to be a clear overlap between the images.
    float horizontalTolerance = rule.clipRect.width() / 20f;
    // Tolerance is 5% of the clip size per side: a 200 px wide clip accepts image edges up to 10
    // px outside it.
    float verticalTolerance = rule.clipRect.height() / 20f;
    // True when any image edge lies outside the enlarged clip, meaning the image has to be
    // cropped.
    return !(
      rule.clipRect.left - horizontalTolerance <= rule.imageRect.left &&
      rule.clipRect.top - verticalTolerance <= rule.imageRect.top &&
      rule.clipRect.right + horizontalTolerance >= rule.imageRect.right &&
      rule.clipRect.bottom + verticalTolerance >= rule.imageRect.bottom);
  }

  @Override
  @TargetApi(11)
  public void onBeforeAnimationStart(DrawingRule from, DrawingRule to) {
    // If either end needs a crop, the whole animation uses the cropping layout.
    overlapping = overlaps(from) || overlaps(to);
    BLog.debug(TAG, "onBeforeAnimationStart() Overlapping: %b", overlapping);
    // reset the image view before the operation
    ViewGroup.LayoutParams params = imageView.getLayoutParams();
    // The image view is laid out again only when its size differs from the drawable's intrinsic
    // size; the scales in onRuleChanged assume that size.
    if (drawable != null &&
        (params.width != drawable.getIntrinsicWidth() ||
        params.height != drawable.getIntrinsicHeight())) {
      imageView.setLayoutParams(
          new FrameLayout.LayoutParams(
              drawable.getIntrinsicWidth(),
              drawable.getIntrinsicHeight()));
    }
    if (drawable != null) {

      // Cropping mode: the frame takes the drawable's size, so its scale maps it onto clipRect and
      // its bounds crop the image.
      if (overlapping) {
        clipFrame.setLayoutParams(
            new FrameLayout.LayoutParams(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight()));
      } else {
        // Plain mode: the frame fills the view and every transform is reset, since onRuleChanged
        // then moves only the image view.
        clipFrame.setLayoutParams(
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        clipFrame.setScaleX(1);
        clipFrame.setScaleY(1);
        imageView.setScaleX(1);
        imageView.setScaleY(1);
        clipFrame.setTranslationX(0);
        clipFrame.setTranslationY(0);
        imageView.setTranslationX(0);
        imageView.setTranslationY(0);
        imageView.setPivotX(0);
        imageView.setPivotY(0);
      }
    }
  }

  @TargetApi(11)
  @Override
  protected void onRuleChanged(@Nullable DrawingRule old) {
    super.onRuleChanged(old);
    // Intrinsic sizes match the image view's layout size set in onBeforeAnimationStart.
    float drawableWidth = drawable.getIntrinsicWidth();
    float drawableHeight = drawable.getIntrinsicHeight();

    if (overlapping) {
      // The image is not fully overlapping the target rectangle so the drawable must be
      // scaled and aligned to reflect how the image will be cropped inside the target
      // rectangle.
      clipFrame.setTranslationX(currentRule.clipRect.left);
      clipFrame.setTranslationY(currentRule.clipRect.top);
      clipFrame.setScaleX(currentRule.clipRect.width() / drawableWidth);
      clipFrame.setScaleY(currentRule.clipRect.height() / drawableHeight);

      // Parent view (clipFrame) is scaled up/down to prevent it from overflowing.
      // The child needs to be scaled down/up to compensate for that.
      float pivotX = (currentRule.clipRect.left - currentRule.imageRect.left) * drawableWidth /
          currentRule.imageRect.width();
      float pivotY = (currentRule.clipRect.top - currentRule.imageRect.top) * drawableHeight /
          currentRule.imageRect.height();
      // Example: drawable 400x300, clipRect (50,100)-(250,250), imageRect (0,60)-(300,285). Frame
      // scale is 200/400 = 0.5, pivotX = 50*400/300 ≈ 66.7, image scale 300/400/0.5 = 1.5.
      // Drawable x 66.7 lands at screen x 50, and the net scale 0.5*1.5 = 0.75 makes the image 300
      // px wide.
      imageView.setTranslationX(-pivotX);
      imageView.setTranslationY(-pivotY);
      imageView.setPivotX(pivotX);
      imageView.setPivotY(pivotY);
      // Divides out the frame's scale so the net scale is imageRect.width() / drawableWidth.
      imageView.setScaleX(currentRule.imageRect.width() / drawableWidth / clipFrame.getScaleX());
      imageView.setScaleY(currentRule.imageRect.height() / drawableHeight / clipFrame.getScaleY());
    } else {
      float translationX = currentRule.imageRect.left;
      float translationY = currentRule.imageRect.top;
      float scaleX = currentRule.imageRect.width() / drawableWidth;
      float scaleY = currentRule.imageRect.height() / drawableHeight;
      imageView.setTranslationX(translationX);
      imageView.setTranslationY(translationY);
      imageView.setScaleX(scaleX);
      imageView.setScaleY(scaleY);
    }

    // Should not be invisible after init.
    imageView.setVisibility(View.VISIBLE);
  }
}

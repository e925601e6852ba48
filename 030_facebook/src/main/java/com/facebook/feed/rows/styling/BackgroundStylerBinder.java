/*
 * Works out a row's padding and background once in prepare and applies both to each view in bind,
 * so prepare has to run first. Padding is read in dp from the PaddingValues, with the side padding
 * chosen by rendering depth. It is then converted to pixels and floored at zero. When a positive
 * backgroundResId is given, that resource is layered over the base drawable and inset by the same
 * padding.
 */
package com.facebook.feed.rows.styling;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.SizeUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.google.common.base.Preconditions;

/**
 * Sets background and padding on a view.
 *
 */
public class BackgroundStylerBinder extends BaseBinder<View> {

  private static final String TAG = BackgroundStylerBinder.class.getSimpleName();

  private final Context context;
  private final FbErrorReporter errorReporter;
  private final Integer renderingDepth;
  private final int backgroundResId;
  private final PaddingStyle$PaddingValues paddingValues;
  private final Drawable baseDrawable;

  private int paddingBottom;
  private int paddingLeft;
  private int paddingRight;
  private int paddingTop;
  /**
   * Built in prepare and shared by every view this binder binds.
   */
  private Drawable backgroundDrawable;

  public BackgroundStylerBinder(
      Context context,
      FbErrorReporter errorReporter,
      PaddingStyle$PaddingValues paddingValues,
      Drawable baseDrawable,
      int renderingDepth,
      int backgroundResId) {
    this.context = context;
    this.errorReporter = errorReporter;
    this.paddingValues = paddingValues;
    this.baseDrawable = baseDrawable;
    this.renderingDepth = renderingDepth;
    this.backgroundResId = backgroundResId;
  }

  @Override
  public final void prepare(BinderContext context) {
    float leftPadding = paddingValues.getSidePadding().forDepth(renderingDepth);
    paddingLeft =Math.max(0, SizeUtil.dpToPx(this.context, leftPadding));
    // Right padding adds the extra right padding to the side padding before conversion: 12dp side
    // and 4dp extra give 16dp on the right.
    paddingRight =Math.max(0, SizeUtil.dpToPx(this.context, leftPadding + paddingValues.getExtraRightPadding()));
    paddingTop =Math.max(0, SizeUtil.dpToPx(this.context, paddingValues.getTopPadding()));
    paddingBottom =Math.max(0, SizeUtil.dpToPx(this.context, paddingValues.getBottomPadding()));
    backgroundDrawable = wrapWithResource(backgroundResId, baseDrawable);
    // The cast holds because the same resId > 0 test in wrapWithResource made a two-layer
    // LayerDrawable. An id of 0 or below means there is no overlay and no cast.
    if (backgroundResId > 0) {
      // The overlay is inset by the padding, so it covers only the content area while the base
      // layer fills the whole view.
      setLayerPadding(
          (LayerDrawable) backgroundDrawable,
          paddingLeft,
          paddingTop,
          paddingRight,
          paddingBottom);
    }
    Preconditions.checkArgument(
        paddingTop >= 0 && paddingBottom >= 0 && paddingLeft >= 0 && paddingRight >= 0);
  }

  @Override
  public final void bind(View view) {
    // The background goes on first because setting a background can replace the view's padding
    // with the drawable's own; setPadding afterwards restores the computed values.
    view.setBackgroundDrawable(backgroundDrawable);
    view.setPadding(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom);
  }

  private static void setLayerPadding(LayerDrawable drawable, int left, int top, int right,
      int bottom) {
    // The last layer is the overlay resource added by wrapWithResource.
    drawable.setLayerInset(drawable.getNumberOfLayers() - 1, left, top, right, bottom);
  }

  /**
   * A resource id > 0 stacks the resource over the base. An id of 0 or below returns the base
   * unchanged.
   */
  private Drawable wrapWithResource(int resId, Drawable base) {
    Drawable result;
    if (resId > 0) {
      Drawable res = context.getResources().getDrawable(resId);
      result = new LayerDrawable(new Drawable[] {base, res});
    } else {
      result = base;
    }
    return result;
  }

  @Override
  public String toString() {
    return "Padding: (left " + paddingLeft
        + " right " + paddingRight
        + " top " + paddingTop
        + " bottom " + paddingBottom + ")"
        + " PaddingStyle:" + paddingValues.toString() + "  RenderingDepth:" + renderingDepth;
  }
}

/*
 * Builds a fixed stack of layers inside one FadeDrawable and wraps each image in a
 * ScaleTypeDrawable. The whole stack is placed under a rounding or plain forwarding drawable, and
 * that wrapper is the top-level drawable. Every state change (reset, setImage, setFailure,
 * setRetry) first fades out all layers, then fades in that state's layers plus the background and
 * overlays. The placeholder and actual-image wrappers always exist, while the progress, retry and
 * failure wrappers are null when the builder gives no drawable.
 */
package com.facebook.drawablehierarchy.generic;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.facebook.drawablehierarchy.drawable.FadeDrawable;
import com.facebook.drawablehierarchy.drawable.ForwardingDrawable;
import com.facebook.drawablehierarchy.drawable.RoundedCornersDrawable;
import com.facebook.drawablehierarchy.drawable.ScaleTypeDrawable;
import com.facebook.drawablehierarchy.drawable.ScalingUtils;
import com.facebook.drawablehierarchy.interfaces.SettableDrawableHierarchy;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The hierarchy the image views use. Its layers, bottom to top: background, placeholder, actual image,
 * progress, retry and failure images, then overlays. Each image is fitted to the view by its
 * scale type. Until an image is set the placeholder shows; setImage fades the image in over the
 * others, setFailure shows the failure image (setRetry the retry image), reset() goes back to the
 * placeholder.
 */
public class GenericDrawableHierarchy implements SettableDrawableHierarchy {
  /**
   * Fixed indices into the FadeDrawable's layers: a missing optional image leaves a null slot
   * instead of shifting later layers, so overlays always start at 6.
   */
  private static final int BACKGROUND_LAYER = 0;
  private static final int PLACEHOLDER_LAYER = 1;
  private static final int ACTUAL_IMAGE_LAYER = 2;
  private static final int PROGRESS_LAYER = 3;
  private static final int RETRY_LAYER = 4;
  private static final int FAILURE_LAYER = 5;
  private static final int FIRST_OVERLAY_LAYER = 6;

  private final Resources resources;
  /**
   * Held by the actual-image wrapper whenever no image is set; getActualImage compares against
   * this exact instance to report null.
   */
  private final Drawable emptyActualImage = new ColorDrawable(Color.TRANSPARENT);
  private final ScaleTypeDrawable placeholderImage;
  private final ScaleTypeDrawable actualImage;
  @Nullable private final ScaleTypeDrawable progressImage;
  @Nullable private final ScaleTypeDrawable retryImage;
  @Nullable private final ScaleTypeDrawable failureImage;
  private final FadeDrawable fadeDrawable;
  private final Drawable topLevelDrawable;

  protected GenericDrawableHierarchy(GenericDrawableHierarchyBuilder builder) {
    this(builder, null);
  }

  /** With a background drawn under everything else, always. */
  protected GenericDrawableHierarchy(
      GenericDrawableHierarchyBuilder builder, @Nullable Drawable background) {
    resources = builder.getResources();
    placeholderImage = new ScaleTypeDrawable(
        builder.getPlaceholderImage(), builder.getPlaceholderScaleType());
    actualImage = new ScaleTypeDrawable(emptyActualImage, builder.getActualImageScaleType());
    // A null focus point leaves the wrapper on its default centre.
    actualImage.setFocusPoint(builder.getActualImageFocusPoint());
    progressImage = wrap(builder.getProgressImage(), builder.getProgressScaleType());
    retryImage = wrap(builder.getRetryImage(), builder.getRetryScaleType());
    failureImage = wrap(builder.getFailureImage(), builder.getFailureScaleType());

    List<Drawable> overlays = builder.getOverlays();
    List<Drawable> pressedStateOverlays = builder.getPressedStateOverlays();
    // Example: two overlays and one pressed-state overlay make 9 layers, with plain overlays at 6
    // and 7 and the pressed one at 8.
    int overlayCount = (overlays == null ? 0 : overlays.size())
        + (pressedStateOverlays == null ? 0 : pressedStateOverlays.size());
    Drawable[] layers = new Drawable[FIRST_OVERLAY_LAYER + overlayCount];
    // May be null, leaving the background slot empty.
    layers[BACKGROUND_LAYER] = background;
    layers[PLACEHOLDER_LAYER] = placeholderImage;
    layers[ACTUAL_IMAGE_LAYER] = actualImage;
    layers[PROGRESS_LAYER] = progressImage;
    layers[RETRY_LAYER] = retryImage;
    layers[FAILURE_LAYER] = failureImage;
    int index = FIRST_OVERLAY_LAYER;
    if (overlays != null) {
      for (Drawable overlay : overlays) {
        layers[index++] = overlay;
      }
    }
    if (pressedStateOverlays != null && !pressedStateOverlays.isEmpty()) {
      for (Drawable overlay : pressedStateOverlays) {
        StateListDrawable pressed = new StateListDrawable();
        // The overlay is drawn only while the pressed state is set; in any other state the
        // StateListDrawable shows nothing.
        pressed.addState(new int[] {android.R.attr.state_pressed}, overlay);
        layers[index++] = pressed;
      }
    }
    fadeDrawable = new FadeDrawable(layers);
    fadeDrawable.setFadeDuration(builder.getFadeDuration());

    RoundingParams roundingParams = builder.getRoundingParams();
    // Rounding wraps the whole FadeDrawable, so every layer gets the same clip or corner overlay.
    topLevelDrawable = roundingParams == null
        ? new ForwardingDrawable(fadeDrawable)
        : new RoundedCornersDrawable(
            fadeDrawable,
            roundingParams.getRoundAsCircle(),
            roundingParams.getCornersRadii(),
            roundingParams.getOverlayColor());
    // Runs at construction so the placeholder is shown at once, without a fade.
    resetFade();
  }

  @Nullable
  private static ScaleTypeDrawable wrap(
      @Nullable Drawable drawable, @Nullable ScalingUtils.ScaleType scaleType) {
    return drawable == null ? null : new ScaleTypeDrawable(drawable, scaleType);
  }

  @Override
  public Drawable getTopLevelDrawable() {
    return topLevelDrawable;
  }

  /** The layers, for looking at what is shown. */
  public FadeDrawable getFadeDrawable() {
    return fadeDrawable;
  }

  private void resetFade() {
    fadeDrawable.fadeOutAllLayers();
    fadeDrawable.fadeInLayer(PLACEHOLDER_LAYER);
    fadeInOverlays();
    // Skips the fade animation and jumps to the target state.
    fadeDrawable.finishTransitionImmediately();
  }

  private void fadeInOverlays() {
    fadeDrawable.fadeInLayer(BACKGROUND_LAYER);
    // getNumberOfLayers includes the overlays, so every index from 6 to the end is faded in.
    for (int i = FIRST_OVERLAY_LAYER; i < fadeDrawable.getNumberOfLayers(); i++) {
      fadeDrawable.fadeInLayer(i);
    }
  }

  @Override
  public void reset() {
    // The empty image is restored before the fade, so getActualImage returns null after a reset.
    actualImage.setCurrent(emptyActualImage);
    resetFade();
  }

  @Override
  public void setImage(Drawable drawable, boolean immediate, int progress) {
    actualImage.setCurrent(drawable);
    fadeDrawable.fadeOutAllLayers();
    fadeDrawable.fadeInLayer(ACTUAL_IMAGE_LAYER);
    // Example: progress 40 sets level 4000 on the Drawable level scale of 0 to 10000; at 100 or
    // more the progress layer stays faded out.
    if (progress < 100 && progressImage != null) {
      // An intermediate image shows with the progress image over it.
      progressImage.setLevel(progress * 100);
      fadeDrawable.fadeInLayer(PROGRESS_LAYER);
    }
    fadeInOverlays();
    // Without immediate, the change animates over the fade duration set from the builder.
    if (immediate) {
      fadeDrawable.finishTransitionImmediately();
    }
  }

  @Override
  public void setFailure(Throwable throwable) {
    fadeDrawable.fadeOutAllLayers();
    // With no failure image, the placeholder is shown instead.
    if (failureImage != null) {
      fadeDrawable.fadeInLayer(FAILURE_LAYER);
    } else {
      fadeDrawable.fadeInLayer(PLACEHOLDER_LAYER);
    }
    fadeInOverlays();
  }

  @Override
  public void setRetry(Throwable throwable) {
    // With no retry image, a retry is shown exactly like a failure.
    if (retryImage == null) {
      setFailure(throwable);
      return;
    }
    fadeDrawable.fadeOutAllLayers();
    fadeDrawable.fadeInLayer(RETRY_LAYER);
    fadeInOverlays();
  }

  /** Shows the drawable of the resource as the placeholder. */
  public void setPlaceholder(int resourceId) {
    setPlaceholder(resources.getDrawable(resourceId));
  }

  public void setPlaceholder(@Nullable Drawable drawable) {
    placeholderImage.setCurrent(drawable);
  }

  public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
    actualImage.setScaleType(scaleType);
  }

  public void setActualImageFocusPoint(PointF focusPoint) {
    actualImage.setFocusPoint(focusPoint);
  }

  /** Where the actual image is drawn, in the coordinates of the top-level drawable. */
  public void getActualImageBounds(RectF outBounds) {
    actualImage.getTransformedBounds(outBounds);
  }

  /** Whether the layer showing the actual image is on (an image was set, no failure since). */
  public boolean isActualImageShown() {
    return fadeDrawable.isLayerOn(ACTUAL_IMAGE_LAYER);
  }

  public boolean isFailureImageShown() {
    return fadeDrawable.isLayerOn(FAILURE_LAYER);
  }

  public boolean isPlaceholderShown() {
    return fadeDrawable.isLayerOn(PLACEHOLDER_LAYER);
  }

  /** The drawable set as the actual image, or null when none is set. */
  @Nullable
  public Drawable getActualImage() {
    Drawable current = actualImage.getCurrent();
    // Identity comparison against the held empty drawable, not equals.
    return current == emptyActualImage ? null : current;
  }
}

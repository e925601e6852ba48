/*
 * Draws one photo's drawable flying from a start rect to an end rect, to expand a thumbnail into
 * the gallery or collapse it back. prepare() must come first; the optional setStarting and
 * setEnding calls then choose for each end either an explicit matrix or a scale type with offsets.
 * runAnimation() resolves both ends to nine matrix values and moves the rect and every value along
 * one 0 to 1 fraction, and each frame clips to the current rect and draws the drawable through the
 * current matrix. The view starts GONE, turns VISIBLE for a run, and at the end either hides
 * itself or waits for hidePhoto(), telling the listener whether the run completed.
 */
package com.facebook.photos.photogallery.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.facebook.photos.base.photos.Photo;
import com.facebook.ui.animations.AnimationUtil;

import javax.annotation.Nullable;

/**
 * A photo that flies between two rects: from a thumbnail's bounds to the full gallery (expand),
 * or back (collapse). The drawable's transform inside the rect moves from a starting matrix
 * (or scale type) to an ending one over the same animation.
 */
public class ExpandablePhoto extends View {

  /**
   * Length of each expand or collapse; the decelerate interpolator shapes the pace inside it.
   */
  private static final long ANIMATION_DURATION_MS = 300L;

  @Nullable private Photo photo;
  @Nullable private Drawable drawable;
  private final RectF startRect = new RectF();
  private final RectF endRect = new RectF();
  private final RectF currentRect = new RectF();
  @Nullable private Matrix startMatrix;
  @Nullable private Matrix endMatrix;
  @Nullable private ExpandablePhoto$ScaleType startScaleType;
  @Nullable private ExpandablePhoto$ScaleType endScaleType;
  private float startOffsetX;
  private float startOffsetY;
  private float endOffsetX;
  private float endOffsetY;
  /**
   * Row-major values of the start, end and current 3x3 matrices, interpolated element by element.
   */
  private final float[] startValues = new float[9];
  private final float[] endValues = new float[9];
  private final float[] currentValues = new float[9];
  private final Matrix currentMatrix = new Matrix();
  private float fraction;
  private boolean expanding;
  private boolean hidePhotoOnEnd;
  /**
   * Holds only the current run; an ending run clears it only while it is still the one stored, so
   * a newer run's animator is not dropped.
   */
  @Nullable private ValueAnimator animator;
  @Nullable private SimpleExpandablePhotoListener listener;
  @Nullable private ExpandablePhoto$AnimationAdapter animationAdapter;
  @Nullable private AnimationUtil animationUtil;

  public ExpandablePhoto(Context context) {
    this(context, null);
  }

  public ExpandablePhoto(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Makes sure onDraw runs, since all of this view's content is drawn there.
    setWillNotDraw(false);
    // Hidden until runAnimation shows it.
    setVisibility(View.GONE);
  }

  public void setListener(@Nullable SimpleExpandablePhotoListener listener) {
    this.listener = listener;
  }

  public void setAnimationAdapter(@Nullable ExpandablePhoto$AnimationAdapter animationAdapter) {
    this.animationAdapter = animationAdapter;
  }

  /** With one set, the photo is drawn on a hardware layer while it animates. */
  public void setAnimationUtil(@Nullable AnimationUtil animationUtil) {
    this.animationUtil = animationUtil;
  }

  /**
   * Sets the photo up between two rects (in this view's coordinates), with both ends center
   * cropped until a transform or scale type is set. With hidePhotoOnEnd the photo is hidden as
   * soon as the animation ends; otherwise it stays until {@link #hidePhoto()}.
   */
  public void prepare(
      @Nullable Photo photo,
      Drawable drawable,
      RectF startRect,
      RectF endRect,
      boolean hidePhotoOnEnd) {
    // Cancelling first lets the old run's end handling, which may hide the photo and clear its
    // drawable, finish before the new photo and drawable are stored.
    stopAnimation();
    this.photo = photo;
    this.drawable = drawable;
    this.startRect.set(startRect);
    this.endRect.set(endRect);
    this.hidePhotoOnEnd = hidePhotoOnEnd;
    this.startMatrix = null;
    this.endMatrix = null;
    this.startScaleType = ExpandablePhoto$ScaleType.CENTER_CROP;
    this.endScaleType = ExpandablePhoto$ScaleType.CENTER_CROP;
    this.startOffsetX = this.startOffsetY = this.endOffsetX = this.endOffsetY = 0.0f;
    this.fraction = 0.0f;
  }

  /** The drawable's transform relative to the start rect's top left corner. */
  public void setStartingTransformMatrix(Matrix matrix) {
    // Stored as a copy, so the caller may keep changing its own matrix.
    startMatrix = new Matrix(matrix);
    startScaleType = null;
  }

  public void setStartingTransformMatrix(ExpandablePhoto$ScaleType scaleType) {
    setStartingScaleType(scaleType, 0.0f, 0.0f);
  }

  public void setStartingScaleType(ExpandablePhoto$ScaleType scaleType, float offsetX, float offsetY) {
    // Clearing the matrix is what lets the scale type apply, since resolveMatrix uses a matrix
    // whenever one is set.
    startMatrix = null;
    startScaleType = scaleType;
    startOffsetX = offsetX;
    startOffsetY = offsetY;
  }

  /** The drawable's transform relative to the end rect's top left corner. */
  public void setEndingTransformMatrix(Matrix matrix) {
    endMatrix = new Matrix(matrix);
    endScaleType = null;
  }

  public void setEndingTransformMatrix(ExpandablePhoto$ScaleType scaleType) {
    setEndingScaleType(scaleType, 0.0f, 0.0f);
  }

  public void setEndingScaleType(ExpandablePhoto$ScaleType scaleType, float offsetX, float offsetY) {
    endMatrix = null;
    endScaleType = scaleType;
    endOffsetX = offsetX;
    endOffsetY = offsetY;
  }

  /**
   * Shows the photo at its start rect and animates it to its end rect. expanding is handed back
   * to the listener.
   */
  public void runAnimation(boolean expanding) {
    // Without a drawable, before prepare or after hidePhoto, nothing runs and the listener is not
    // called.
    if (drawable == null) {
      return;
    }
    stopAnimation();
    this.expanding = expanding;
    // Both ends are resolved once here, against the current drawable and rects, and kept as raw
    // values for interpolation.
    resolveMatrix(startMatrix, startScaleType, startRect, startOffsetX, startOffsetY)
        .getValues(startValues);
    resolveMatrix(endMatrix, endScaleType, endRect, endOffsetX, endOffsetY).getValues(endValues);
    // The drawable is drawn from the origin at its intrinsic size, so the matrices alone scale and
    // place it.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    // Sets the first frame before the view turns visible.
    setFraction(0.0f);
    setVisibility(View.VISIBLE);

    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    valueAnimator.setDuration(ANIMATION_DURATION_MS);
    valueAnimator.setInterpolator(new DecelerateInterpolator());
    valueAnimator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            setFraction((Float) animation.getAnimatedValue());
          }
        });
    valueAnimator.addListener(
        new AnimatorListenerAdapter() {
          // onAnimationEnd follows both a cancel and a natural end; this flag tells the two apart.
          private boolean cancelled;

          @Override
          public void onAnimationCancel(Animator animation) {
            cancelled = true;
          }

          @Override
          public void onAnimationEnd(Animator animation) {
            // A run whose animator was already replaced or cleared leaves the field alone.
            if (animator == valueAnimator) {
              animator = null;
            }
            if (animationUtil != null) {
              animationUtil.onAnimationEnd(ExpandablePhoto.this);
            }
            onAnimationFinished(!cancelled);
          }
        });
    animator = valueAnimator;
    // Paired with the onAnimationEnd call in the end callback, which runs on cancel too.
    if (animationUtil != null) {
      animationUtil.onAnimationStart(this);
    }
    valueAnimator.start();
  }

  public boolean isAnimationRunning() {
    return animator != null && animator.isRunning();
  }

  /** Stops a running animation where it is; the listener hears of it as not animated. */
  public void stopAnimation() {
    // Cleared before cancel so the end callback, which cancel triggers, sees this run as no longer
    // current.
    ValueAnimator running = animator;
    animator = null;
    if (running != null) {
      running.cancel();
    }
  }

  /** Hides the photo and lets go of its drawable. */
  public void hidePhoto() {
    stopAnimation();
    setVisibility(View.GONE);
    drawable = null;
    photo = null;
  }

  @Nullable
  public Photo getPhoto() {
    return photo;
  }

  private void onAnimationFinished(boolean animated) {
    // Only a completed run snaps to the exact end frame; a cancelled one stays where it stopped
    // unless it is hidden next.
    if (animated) {
      setFraction(1.0f);
    }
    if (hidePhotoOnEnd) {
      hidePhoto();
    }
    if (listener != null) {
      listener.onAnimationEnd(expanding, animated);
    }
  }

  private void setFraction(float fraction) {
    this.fraction = fraction;
    // Each edge moves linearly with the already interpolated fraction: start left 0, end left 100
    // and fraction 0.25 give left 25.
    currentRect.set(
        lerp(startRect.left, endRect.left, fraction),
        lerp(startRect.top, endRect.top, fraction),
        lerp(startRect.right, endRect.right, fraction),
        lerp(startRect.bottom, endRect.bottom, fraction));
    // Each value moves the same way, so a scale of 2 at the start and 4 at the end gives 3 at
    // fraction 0.5.
    for (int i = 0; i < 9; i++) {
      currentValues[i] = lerp(startValues[i], endValues[i], fraction);
    }
    currentMatrix.setValues(currentValues);
    if (animationAdapter != null) {
      animationAdapter.onAnimationUpdate(fraction, expanding);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (drawable == null) {
      return;
    }
    int saveCount = canvas.save();
    // The clip crops any overflow from center cropping; the translate makes the matrix relative to
    // the rect's top left corner, as the setters expect.
    canvas.clipRect(currentRect);
    canvas.translate(currentRect.left, currentRect.top);
    canvas.concat(currentMatrix);
    drawable.draw(canvas);
    canvas.restoreToCount(saveCount);
  }

  private Matrix resolveMatrix(
      @Nullable Matrix matrix,
      @Nullable ExpandablePhoto$ScaleType scaleType,
      RectF rect,
      float offsetX,
      float offsetY) {
    // An explicit matrix is used as it stands; its offsets and scale type are ignored.
    if (matrix != null) {
      return matrix;
    }
    Matrix result = new Matrix();
    // At least 1, so a drawable without intrinsic size cannot cause a division by zero.
    float drawableWidth = Math.max(1, drawable.getIntrinsicWidth());
    float drawableHeight = Math.max(1, drawable.getIntrinsicHeight());
    float scaleX = rect.width() / drawableWidth;
    float scaleY = rect.height() / drawableHeight;
    // FIT_CENTER takes the smaller scale so the whole drawable fits; CENTER_CROP, and a null type,
    // take the larger so it covers the rect. A 200x100 drawable in a 100x100 rect gives scaleX 0.5
    // and scaleY 1: crop uses 1 and shifts left by 50, fit uses 0.5 and shifts down by 25.
    float scale =
        scaleType == ExpandablePhoto$ScaleType.FIT_CENTER
            ? Math.min(scaleX, scaleY)
            : Math.max(scaleX, scaleY);
    result.setScale(scale, scale);
    // Offsets are added after centering, moving the drawable inside the rect.
    result.postTranslate(
        (rect.width() - drawableWidth * scale) / 2.0f + offsetX,
        (rect.height() - drawableHeight * scale) / 2.0f + offsetY);
    return result;
  }

  private static float lerp(float from, float to, float fraction) {
    return from + (to - from) * fraction;
  }
}

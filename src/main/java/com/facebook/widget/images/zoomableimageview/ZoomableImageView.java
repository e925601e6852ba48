package com.facebook.widget.images.zoomableimageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An image view that shows its photo through two matrices: a base matrix that places the photo in
 * the view (fitted to it, or at its own size when fit-to-screen is off; turned by the photo's
 * rotation and moved down by the photo offset) and a zoom matrix on top of it. The scale is the
 * zoom matrix's scale, 1 being the base placement, kept between the min and max zoom; panning
 * keeps the photo on screen. Listeners hear of every matrix change.
 */
public class ZoomableImageView extends ImageView {
  public static final String TAG = "ZoomableImageView";
  private static final float DEFAULT_MAX_ZOOM = 3.0f;

  /** Told when an {@link #animateZoomAndPan} animation has ended. */
  public interface ZoomableImageViewZoomAndPanListener {
    void onZoomAndPanComplete();
  }

  protected final Matrix baseMatrix = new Matrix();
  protected final Matrix suppMatrix = new Matrix();
  private final Matrix displayMatrix = new Matrix();
  private final float[] matrixValues = new float[9];
  private final List<ZoomableImageViewListener> listeners =
      new CopyOnWriteArrayList<ZoomableImageViewListener>();

  private float minZoom = 1.0f;
  private float maxZoom = DEFAULT_MAX_ZOOM;
  private boolean fitToScreen = true;
  private boolean restrictMinZoomToOne = true;
  private int photoRotation;
  private float photoOffset;
  private ZoomableImageViewZoomAndPanListener zoomAndPanListener;
  private ValueAnimator animator;

  public ZoomableImageView(Context context) {
    this(context, null);
  }

  public ZoomableImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setScaleType(ScaleType.MATRIX);
    initGestures();
  }

  /** Subclasses set up their touch handling here; it runs once from the constructor. */
  protected void initGestures() {
  }

  public void addListener(ZoomableImageViewListener listener) {
    listeners.add(listener);
  }

  public void removeListener(ZoomableImageViewListener listener) {
    listeners.remove(listener);
  }

  public void setZoomAndPanListener(ZoomableImageViewZoomAndPanListener listener) {
    this.zoomAndPanListener = listener;
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    setScaleType(ScaleType.MATRIX);
    // The fields are null while ImageView's constructor sets the src of a layout.
    if (suppMatrix != null) {
      onImageDrawableSet(drawable);
    }
  }

  /** A new photo starts unzoomed. */
  protected void onImageDrawableSet(Drawable drawable) {
    cancelAnimation();
    suppMatrix.reset();
    updateBaseMatrix();
    applyMatrix();
  }

  protected void onImageLayoutChanged(Drawable drawable, boolean changed, Matrix matrix, float scale) {
  }

  protected void onScaleChanged(float scale) {
  }

  protected void onZoomChanged(float scale) {
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    Drawable drawable = getDrawable();
    if (drawable != null) {
      updateBaseMatrix();
      center(true, true);
      applyMatrix();
      onImageLayoutChanged(drawable, changed, baseMatrix, getScale());
    }
  }

  public void setFitToScreen(boolean fitToScreen) {
    if (this.fitToScreen != fitToScreen) {
      this.fitToScreen = fitToScreen;
      requestLayout();
    }
  }

  public void setRestrictMinZoomToOne(boolean restrictMinZoomToOne) {
    this.restrictMinZoomToOne = restrictMinZoomToOne;
    setMinZoom(minZoom);
  }

  public float getMinZoom() {
    return minZoom;
  }

  public void setMinZoom(float minZoom) {
    this.minZoom = restrictMinZoomToOne ? Math.max(1.0f, minZoom) : minZoom;
  }

  public float getMaxZoom() {
    return maxZoom;
  }

  public void setMaxZoom(float maxZoom) {
    this.maxZoom = maxZoom;
  }

  /** Turns the photo by a multiple of 90 degrees (its stored orientation). */
  public void setRotation(int degrees) {
    int normalized = ((degrees % 360) + 360) % 360;
    if (photoRotation != normalized) {
      photoRotation = normalized;
      suppMatrix.reset();
      updateBaseMatrix();
      applyMatrix();
    }
  }

  /** Moves the photo's base placement down by offset pixels (up when negative). */
  public void setPhotoOffset(float offset) {
    if (photoOffset != offset) {
      photoOffset = offset;
      updateBaseMatrix();
      applyMatrix();
    }
  }

  /** The photo's width as shown, after its rotation. */
  public int getPhotoWidth() {
    Drawable drawable = getDrawable();
    if (drawable == null) {
      return 0;
    }
    return isSideways() ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
  }

  public int getPhotoHeight() {
    Drawable drawable = getDrawable();
    if (drawable == null) {
      return 0;
    }
    return isSideways() ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
  }

  public boolean hasPhoto() {
    return getDrawable() != null;
  }

  private boolean isSideways() {
    return photoRotation == 90 || photoRotation == 270;
  }

  public Matrix getBaseMatrix() {
    return new Matrix(baseMatrix);
  }

  /** Maps photo pixels (after rotation) to the view at the base placement, without zoom. */
  public Matrix getBasePhotoDisplayMatrix() {
    return new Matrix(baseMatrix);
  }

  /** Maps photo pixels (after rotation) to the view as shown now, zoom and pan included. */
  public Matrix getPhotoDisplayMatrix() {
    Matrix matrix = new Matrix(baseMatrix);
    matrix.postConcat(suppMatrix);
    return matrix;
  }

  /** The matrix the drawable is drawn with. */
  public Matrix getImageViewMatrix() {
    displayMatrix.set(baseMatrix);
    displayMatrix.preConcat(rotationMatrix());
    displayMatrix.postConcat(suppMatrix);
    return displayMatrix;
  }

  /** The zoom over the base placement; 1 when unzoomed. */
  public float getScale() {
    suppMatrix.getValues(matrixValues);
    return (float) Math.hypot(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSKEW_Y]);
  }

  /** The photo's rect on screen as shown now. */
  public RectF getBitmapRect() {
    RectF rect = new RectF(0, 0, getPhotoWidth(), getPhotoHeight());
    getPhotoDisplayMatrix().mapRect(rect);
    return rect;
  }

  public void zoomTo(float scale) {
    zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
  }

  public void zoomTo(float scale, float durationMs) {
    zoomToPoint(scale, getWidth() / 2f, getHeight() / 2f, durationMs);
  }

  /** Zooms to scale around the view point (centerX, centerY), at once. */
  public void zoomTo(float scale, float centerX, float centerY) {
    float target = clampScale(scale);
    float delta = target / getScale();
    suppMatrix.postScale(delta, delta, centerX, centerY);
    center(true, true);
    applyMatrix();
    onZoomChanged(getScale());
  }

  public void zoomToPoint(float scale, float x, float y, float durationMs) {
    animateZoomAndPan(scale, x, y, 0, 0, (long) durationMs, false);
  }

  /** Goes back to the unzoomed placement. */
  public void resetZoom() {
    zoomTo(Math.max(1.0f, minZoom), 200f);
  }

  public void panBy(float dx, float dy) {
    suppMatrix.postTranslate(dx, dy);
    center(true, true);
    applyMatrix();
  }

  public void panByAnimated(final float dx, final float dy, double durationMs) {
    cancelAnimation();
    final float[] done = new float[2];
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration((long) durationMs);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        panBy(dx * fraction - done[0], dy * fraction - done[1]);
        done[0] = dx * fraction;
        done[1] = dy * fraction;
      }
    });
    animator.start();
  }

  /**
   * Zooms to scale around the view point (centerX, centerY) and pans by (dx, dy), over duration
   * milliseconds (at once for 0); the zoom-and-pan listener hears when it is done. The photo is not
   * kept on screen while this runs, so a pan can take a spot to any place in the view.
   */
  public void animateZoomAndPan(float scale, float centerX, float centerY, float dx, float dy,
      long duration) {
    animateZoomAndPan(scale, centerX, centerY, dx, dy, duration, true);
  }

  private void animateZoomAndPan(float scale, final float centerX, final float centerY,
      final float dx, final float dy, long duration, final boolean free) {
    cancelAnimation();
    final Matrix start = new Matrix(suppMatrix);
    final float startScale = getScale();
    final float endScale = clampScale(scale);
    if (duration <= 0) {
      stepZoomAndPan(start, startScale, endScale, centerX, centerY, dx, dy, 1f, free);
      finishZoomAndPan(free);
      return;
    }
    animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(duration);
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        stepZoomAndPan(start, startScale, endScale, centerX, centerY, dx, dy, fraction, free);
        if (fraction >= 1f) {
          finishZoomAndPan(free);
        }
      }
    });
    animator.start();
  }

  private void stepZoomAndPan(Matrix start, float startScale, float endScale, float centerX,
      float centerY, float dx, float dy, float fraction, boolean free) {
    float scale = startScale + (endScale - startScale) * fraction;
    suppMatrix.set(start);
    suppMatrix.postScale(scale / startScale, scale / startScale, centerX, centerY);
    suppMatrix.postTranslate(dx * fraction, dy * fraction);
    if (!free) {
      center(true, true);
    }
    applyMatrix();
    onScaleChanged(scale);
  }

  private void finishZoomAndPan(boolean notify) {
    onZoomChanged(getScale());
    for (ZoomableImageViewListener listener : listeners) {
      listener.onAnimationEnd();
    }
    if (notify && zoomAndPanListener != null) {
      zoomAndPanListener.onZoomAndPanComplete();
    }
  }

  private void cancelAnimation() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }

  private float clampScale(float scale) {
    return Math.max(minZoom, Math.min(maxZoom, scale));
  }

  /**
   * Keeps the photo on screen: a side smaller than the view is centred on it, a larger one may not
   * leave a gap at either edge.
   */
  protected void center(boolean horizontal, boolean vertical) {
    if (getDrawable() == null) {
      return;
    }
    RectF rect = getBitmapRect();
    float deltaX = 0;
    float deltaY = 0;
    int viewWidth = getWidth();
    int viewHeight = getHeight();
    if (vertical) {
      if (rect.height() < viewHeight) {
        deltaY = (viewHeight - rect.height()) / 2f - rect.top + photoOffset;
      } else if (rect.top > 0) {
        deltaY = -rect.top;
      } else if (rect.bottom < viewHeight) {
        deltaY = viewHeight - rect.bottom;
      }
    }
    if (horizontal) {
      if (rect.width() < viewWidth) {
        deltaX = (viewWidth - rect.width()) / 2f - rect.left;
      } else if (rect.left > 0) {
        deltaX = -rect.left;
      } else if (rect.right < viewWidth) {
        deltaX = viewWidth - rect.right;
      }
    }
    suppMatrix.postTranslate(deltaX, deltaY);
  }

  /** Places the photo: fitted to the view (or at its own size), centred, then offset down. */
  private void updateBaseMatrix() {
    baseMatrix.reset();
    float viewWidth = getWidth();
    float viewHeight = getHeight();
    float photoWidth = getPhotoWidth();
    float photoHeight = getPhotoHeight();
    if (viewWidth <= 0 || viewHeight <= 0 || photoWidth <= 0 || photoHeight <= 0) {
      return;
    }
    float scale = fitToScreen ? Math.min(viewWidth / photoWidth, viewHeight / photoHeight) : 1.0f;
    baseMatrix.postScale(scale, scale);
    baseMatrix.postTranslate((viewWidth - photoWidth * scale) / 2f,
        (viewHeight - photoHeight * scale) / 2f + photoOffset);
  }

  /** Turns drawable pixels into rotated photo pixels (whose origin is the top left again). */
  private Matrix rotationMatrix() {
    Matrix matrix = new Matrix();
    Drawable drawable = getDrawable();
    if (drawable == null || photoRotation == 0) {
      return matrix;
    }
    float width = drawable.getIntrinsicWidth();
    float height = drawable.getIntrinsicHeight();
    matrix.postRotate(photoRotation);
    RectF rect = new RectF(0, 0, width, height);
    matrix.mapRect(rect);
    matrix.postTranslate(-rect.left, -rect.top);
    return matrix;
  }

  private void applyMatrix() {
    Matrix matrix = getImageViewMatrix();
    setImageMatrix(matrix);
    invalidate();
    Matrix photoMatrix = getPhotoDisplayMatrix();
    for (ZoomableImageViewListener listener : listeners) {
      listener.onMatrixChanged(photoMatrix);
    }
  }
}

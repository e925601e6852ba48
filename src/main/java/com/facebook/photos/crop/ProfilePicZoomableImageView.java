package com.facebook.photos.crop;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The photo being cropped, turned by its orientation. The crop area (the min bounding rect) is the
 * square in the middle of the view whose side is the min bounding rect ratio of the view's shorter
 * side. The photo always covers it: at zoom 1 its shorter side just fills the square, the user can
 * zoom in up to the max scale, and panning stops where an edge of the photo meets the square.
 */
public class ProfilePicZoomableImageView extends ImageView {
  private final Matrix matrix = new Matrix();
  private final RectF minBoundingRect = new RectF();
  private float minBoundingRectRatio = 1.0f;
  private ProfilePicZoomableImageView$Orientation orientation =
      ProfilePicZoomableImageView$Orientation.NORMAL;
  private float maxScale = 1.0f;
  private float zoom = 1.0f;
  // Where the photo's centre sits, from the centre of the crop area, in view pixels.
  private float offsetX;
  private float offsetY;

  public ProfilePicZoomableImageView(Context context) {
    this(context, null);
  }

  public ProfilePicZoomableImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProfilePicZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setScaleType(ScaleType.MATRIX);
  }

  /** The side of the crop area as a part of the view's shorter side (0.6: six tenths). */
  public void setMinBoundingRectRatio(float ratio) {
    this.minBoundingRectRatio = ratio;
    updateMatrix();
  }

  public void setDrawableOrientation(ProfilePicZoomableImageView$Orientation orientation) {
    this.orientation = orientation;
    updateMatrix();
  }

  /**
   * The most the photo may be zoomed in, over zoom 1. Below 1 (a photo too small to zoom) the
   * photo stays at zoom 1, since it must cover the crop area.
   */
  public void setMaxScale(float maxScale) {
    this.maxScale = maxScale;
    zoom = Math.min(zoom, getMaxZoom());
    updateMatrix();
  }

  /** The crop area in view coordinates. */
  public RectF getMinBoundingRect() {
    return new RectF(minBoundingRect);
  }

  /** A new photo starts unzoomed and centred on the crop area. */
  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    setScaleType(ScaleType.MATRIX);
    zoom = 1.0f;
    offsetX = 0;
    offsetY = 0;
    updateMatrix();
  }

  /**
   * Zooms by the factor, keeping the photo's point under (focusX, focusY) where it is as far as
   * the zoom limits and the crop area allow.
   */
  public void zoomBy(float factor, float focusX, float focusY) {
    float newZoom = Math.max(1.0f, Math.min(zoom * factor, getMaxZoom()));
    float applied = newZoom / zoom;
    float fromCentreX = focusX - minBoundingRect.centerX();
    float fromCentreY = focusY - minBoundingRect.centerY();
    offsetX = fromCentreX - (fromCentreX - offsetX) * applied;
    offsetY = fromCentreY - (fromCentreY - offsetY) * applied;
    zoom = newZoom;
    updateMatrix();
  }

  public void panBy(float dx, float dy) {
    offsetX += dx;
    offsetY += dy;
    updateMatrix();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateMatrix();
  }

  private float getMaxZoom() {
    return Math.max(1.0f, maxScale);
  }

  private void updateMatrix() {
    // ImageView's constructor may set a drawable (android:src) before this class's fields exist.
    if (matrix == null) {
      return;
    }
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    float side = Math.min(width, height) * minBoundingRectRatio;
    float centreX = getPaddingLeft() + width / 2.0f;
    float centreY = getPaddingTop() + height / 2.0f;
    minBoundingRect.set(
        centreX - side / 2, centreY - side / 2, centreX + side / 2, centreY + side / 2);

    Drawable drawable = getDrawable();
    if (drawable == null || side <= 0
        || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      return;
    }
    int drawableWidth = drawable.getIntrinsicWidth();
    int drawableHeight = drawable.getIntrinsicHeight();
    boolean sideways = orientation == ProfilePicZoomableImageView$Orientation.ROTATE_90
        || orientation == ProfilePicZoomableImageView$Orientation.ROTATE_270;
    float shownWidth = sideways ? drawableHeight : drawableWidth;
    float shownHeight = sideways ? drawableWidth : drawableHeight;
    float scale = side / Math.min(shownWidth, shownHeight) * zoom;

    float maxOffsetX = (shownWidth * scale - side) / 2;
    float maxOffsetY = (shownHeight * scale - side) / 2;
    offsetX = Math.max(-maxOffsetX, Math.min(offsetX, maxOffsetX));
    offsetY = Math.max(-maxOffsetY, Math.min(offsetY, maxOffsetY));

    matrix.reset();
    matrix.postTranslate(-drawableWidth / 2.0f, -drawableHeight / 2.0f);
    matrix.postRotate(orientation.getDegrees());
    matrix.postScale(scale, scale);
    matrix.postTranslate(centreX + offsetX, centreY + offsetY);
    setImageMatrix(matrix);
  }
}

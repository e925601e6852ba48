package com.facebook.photos.tagging.shared;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.photos.galleryutil.PhotoGalleryConstants;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Computes the zoom, square and circle geometry for highlighting a selected face. Margins and face
 * size are read once, at construction.
 */
public class TypeaheadAnimationHelper {
  private final Resources resources;
  private final float topMargin;
  private final float faceSize;
  private final float bottomMargin;

  private static TypeaheadAnimationHelper create(InjectorLike injector) {
    return new TypeaheadAnimationHelper(ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static TypeaheadAnimationHelper getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public TypeaheadAnimationHelper(
      Resources resources) {
    this.resources = resources;
    this.topMargin = PhotoGalleryConstants.getTopMargin(this.resources);
    this.faceSize = PhotoGalleryConstants.getFaceSize(this.resources);
    this.bottomMargin = PhotoGalleryConstants.getBottomMargin(this.resources);
  }

  /**
   * Compute params for the selected face from its relative bounding box.
   *
   * @param photo the photo view widget
   * @param faceRect the (relative) bounding box of the face (in bitmap coordinates)
   * @return parameters for selected face animation
   */
  public TypeaheadAnimationHelper$SelectedFaceParams getFaceParams(ZoomableImageView photo, RectF faceRect) {
    TypeaheadAnimationHelper$SelectedFaceParams params = new TypeaheadAnimationHelper$SelectedFaceParams(this);

    float overflowY = getOverflowHeight();
    float marginTopFinal = topMargin;
    float squareDim = faceSize;
    // The top margin and square cannot fit fully on screen, so try to keep
    // ratio between top margin and square dimension constant.
    if (overflowY > 0) {
      // Shrinks the inset by the overflow and keeps the margin-to-square ratio. For example,
      // margin 100, square 300 and overflow 100 give an inset of 300, margin 75 and square 225.
      float fullYInset = squareDim + marginTopFinal;
      squareDim = Math.max(fullYInset - overflowY, 0);
      marginTopFinal = squareDim * (marginTopFinal / fullYInset);
      squareDim -= marginTopFinal;
    }

    // Map face to view coordinates to determine the position and size of the
    // square.

    // scale from [0,0]-[1,1] to image pixels size
    float faceWidth = faceRect.width() * photo.getPhotoWidth();
    float faceHeight = faceRect.height() * photo.getPhotoHeight();

    // the face rect in bitmap coordinates
    RectF faceRectInViewCoordinates = new RectF(0, 0, faceWidth, faceHeight);

    // map the rect from bitmap to view coordinates
    photo.getPhotoDisplayMatrix().mapRect(faceRectInViewCoordinates);

    // scale from original size to square size
    float scaleDown = squareDim / Math.max(
        faceRectInViewCoordinates.width(),
        faceRectInViewCoordinates.height());

    // the scale needed to make selected face fill the square including the
    // current zoom level (zoom factor is needed because the center point has
    // to be calculated based on the final view scale, not the current view)
    float zoom = scaleDown * photo.getScale();

    // Example: square 225, a face 90x60 in view, and photo scale 1.2 give zoom 2.5*1.2 = 3. With
    // maxZoom 2, the square becomes 150 and the top moves from 75 to 150, so the bottom edge stays
    // at 300.
    if (zoom >= 1) { // the face is smaller than the square, so zoom in
      // max zoom to avoid up-scaling if current zoom level is close to max
      // zoom factor
      float clippedZoom = Math.min(zoom, photo.getMaxZoom());

      // reduce the target square height due to maxZoom clipping
      float clippedSquareDim = clippedZoom / zoom * squareDim;
      // y position moves down by the height lost to clipping
      marginTopFinal = squareDim - clippedSquareDim + marginTopFinal;

      params.scale = clippedZoom;
      params.squareHeight = clippedSquareDim;
      params.top = marginTopFinal;
    } else {
      // The face already fills the square, so no zoom is applied and the square covers the whole
      // inset from the top.
      params.scale = 1.f;
      params.squareHeight = squareDim + marginTopFinal;
      params.top = 0;
    }

    return params;
  }

  /**
   * Uses the same overflow squeeze as getFaceParams, so the default top sits exactly at the bottom
   * edge of the selected-face area.
   */
  public TypeaheadAnimationHelper$SelectedFaceParams getDefaultFaceParams(ZoomableImageView photo) {
    TypeaheadAnimationHelper$SelectedFaceParams params = new TypeaheadAnimationHelper$SelectedFaceParams(this);

    float overflowY = getOverflowHeight();
    float marginTopFinal = topMargin;
    float squareDim = faceSize;
    // The top margin and square cannot fit fully on screen, so try to keep
    // ratio between top margin and square dimension constant.
    if (overflowY > 0) {
      float fullYInset = squareDim + marginTopFinal;
      squareDim = Math.max(fullYInset - overflowY, 0);
      marginTopFinal = squareDim * (marginTopFinal / fullYInset);
      squareDim -= marginTopFinal;
    }

    // Default state keeps the current scale, with a zero height square
    // placed below the top margin and square area.
    params.scale =  photo.getScale();
    params.squareHeight = 0;
    params.top = squareDim + marginTopFinal;

    return params;
  }

  /**
   * @param photo the photo view widget
   * @param relativeRect relative coordinate of the rect to map to view coordinate
   * @param matrix transformation matrix
   * @return RectF with view coordinate of the mapped faceRect
   */
  public RectF mapRectToView(ZoomableImageView photo, RectF relativeRect, Matrix matrix) {
    // Each check throws NullPointerException on null. The photo must have a drawable.
    Preconditions.checkNotNull(relativeRect);
    Preconditions.checkNotNull(matrix);
    Preconditions.checkNotNull(photo);
    Preconditions.checkNotNull(photo.getDrawable());

    // scale the relative rect to bitmap pixels
    RectF absoluteRect = new RectF(
        relativeRect.left * photo.getPhotoWidth(),
        relativeRect.top * photo.getPhotoHeight(),
        relativeRect.right * photo.getPhotoWidth(),
        relativeRect.bottom * photo.getPhotoHeight());

    RectF displayedRect = new RectF();
    matrix.mapRect(displayedRect, absoluteRect);

    return displayedRect;
  }

  /**
   * Compute the center of the selected face square.
   *
   * @param faceCenter the initial center position of the face
   * @param params parameters of the selected face
   * @return final position of the square center
   */
  public PointF computeFaceCenter(
      ZoomableImageView photo,
      PointF faceCenter,
      TypeaheadAnimationHelper$SelectedFaceParams params) {
    // Starts at the view centre. It moves only when the face is too near one photo edge for the
    // centre to be reached.
    float ptX = photo.getWidth() / 2f;
    if (photo.hasPhoto()) {
      float left = faceCenter.x * params.scale;
      float width = photo.getPhotoWidth() * params.scale;

      float newPosLeft = Math.min(ptX, left);

      float newPosRight = Math.max(
          ptX,
          photo.getWidth() - (width - left));

      float leftOffset = ptX - newPosLeft;
      float rightOffset = newPosRight - ptX;

      // shift only when exactly one side is clamped
      if ((leftOffset > 0) ^ (rightOffset > 0)) {
        ptX = leftOffset > rightOffset ? newPosLeft : newPosRight;
      }
    }

    float ptY = params.top + params.squareHeight / 2;
    return new PointF(ptX, ptY);
  }

  /**
   * Computes the radius of the face circle
   *
   * @return radius
   */
  public float computeFaceRadius(int height, int width, RectF faceRect) {
    // half of the diagonal of the face rect
    float relativeWidth = faceRect.width() * width;
    float relateveHeight = faceRect.height() * height;
    float square = relativeWidth * relativeWidth + relateveHeight * relateveHeight;
    // scaled down to 80%
    return (float) Math.sqrt(square) * 0.8f / 2;
  }

  /**
   * Computes scaled version of doubled radius
   *
   * @return radius
   */
  public float getScaledRadius(Matrix matrix) {
    Matrix revertMatrix = new Matrix();
    // If the matrix cannot be inverted, revertMatrix stays identity and the unscaled face size is
    // used.
    matrix.invert(revertMatrix);
    // a rect with the size of the face square
    RectF r = new RectF(0, 0, faceSize, faceSize);
    // the scaled version of r
    revertMatrix.mapRect(r);
    // half of the diagonal of the small square, scaled down to 80%
    return 0.8f * (float) Math.sqrt(2) * r.width() / 2;
  }

  /**
   * Positive when the top margin, face square and bottom margin together are taller than the
   * screen. Example: 100+300+200 on a 500 px screen overflows by 100.
   */
  private float getOverflowHeight() {
    final int heightScreen = resources.getDisplayMetrics().heightPixels;
    return topMargin + faceSize + bottomMargin - heightScreen;
  }

}

/*
 * Stacks three overlays above the photo view's own children. They are a face-box view sized and
 * moved to the photo's on-screen rectangle, a full-size layer with one TagView per tag, and a
 * full-size ring highlight. Matrix changes while attached, layout changes, and new photos, tags or
 * face boxes all lead to layoutOverlays. It maps the photo rectangle through the display matrix
 * and passes the result to each overlay and to the TagsViewLayoutHelper. The tags list and
 * tagViews map are handed to the helper once, so they are refilled in place and never replaced.
 * Taps go through a GestureDetector and are mapped back into photo pixels.
 */
package com.facebook.photos.tagging.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.photogallery.PhotoView;
import com.facebook.widget.images.zoomableimageview.SimpleZoomableImageViewListener;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A photo view that shows the photo's tags and face boxes over it, following zoom and pan. In
 * tagging mode a tap on the photo asks the listener for a new tag at that point, and the place
 * being tagged can be highlighted.
 */
public class TaggablePhotoView extends PhotoView<TaggablePhoto> {

  /** Told where on the photo the user tapped to add a tag, in photo pixels. */
  public interface PhotoTaggingListener {
    void onNewTagSelected(float x, float y);
  }

  /**
   * The length of removeHighlight's fade before the ring is cleared.
   */
  private static final long HIGHLIGHT_FADE_MS = 200;

  private final FaceBoxesView faceBoxesView;
  private final FrameLayout tagsLayer;
  private final HighlightView highlightView;
  private final TagsViewLayoutHelper layoutHelper;
  /**
   * Shared by reference with layoutHelper, together with tagViews, so change them only in place.
   */
  private final List<Tag> tags = Lists.newArrayList();
  private final Map<Tag, TagView> tagViews = Maps.newHashMap();
  private final GestureDetector gestureDetector;
  /**
   * Registered only while attached, so zooming and panning move the overlays along with the photo.
   */
  private final SimpleZoomableImageViewListener matrixListener =
      new SimpleZoomableImageViewListener() {
        @Override
        public void onMatrixChanged(Matrix matrix) {
          layoutOverlays(true);
        }
      };
  @Nullable private PhotoTaggingListener listener;
  /**
   * Set by showTaggingMode; while it is false, onTap adds no tag.
   */
  private boolean taggingMode;

  public TaggablePhotoView(Context context) {
    super(context);
    this.faceBoxesView = new FaceBoxesView(context);
    this.faceBoxesView.setVisibility(View.GONE);
    // Starts at 0x0; layoutOverlays sizes it to the photo's displayed rectangle.
    addView(this.faceBoxesView, new FrameLayout.LayoutParams(0, 0));
    this.tagsLayer = new FrameLayout(context);
    addView(this.tagsLayer, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.highlightView = new HighlightView(context);
    this.highlightView.setVisibility(View.GONE);
    addView(this.highlightView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.layoutHelper = new TagsViewLayoutHelper(this.tagsLayer);
    this.layoutHelper.setTagsAndViews(this.tags, this.tagViews);
    this.gestureDetector = new GestureDetector(context,
        new GestureDetector.SimpleOnGestureListener() {
          @Override
          public boolean onSingleTapConfirmed(MotionEvent event) {
            return onTap(event.getX(), event.getY());
          }
        });
  }

  public void setListener(@Nullable PhotoTaggingListener listener) {
    this.listener = listener;
  }

  @Override
  public void setPhoto(@Nullable TaggablePhoto photo) {
    // Face boxes and tags are rebuilt for the new photo; with a null photo, both end up empty.
    super.setPhoto(photo);
    refreshFaceBoxes();
    refreshTags();
    // The overlays are placed again once the image has loaded and its size is known.
    runWhenLoaded(new Runnable() {
      @Override
      public void run() {
        layoutOverlays(true);
      }
    }, false);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with the removal in onDetachedFromWindow, so each attach adds the listener exactly
    // once.
    getZoomableImageView().addListener(this.matrixListener);
  }

  @Override
  protected void onDetachedFromWindow() {
    getZoomableImageView().removeListener(this.matrixListener);
    super.onDetachedFromWindow();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Only a changed frame moves the photo on screen here; matrix changes arrive through
    // matrixListener.
    if (changed) {
      layoutOverlays(true);
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The detector sees each event but never consumes it; super still gets the event, so zoom and
    // pan keep working alongside tap detection.
    this.gestureDetector.onTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  public void showTaggingMode() {
    this.taggingMode = true;
    this.layoutHelper.showTags();
  }

  public void hideTaggingMode() {
    this.taggingMode = false;
    // Leaving tagging removes the ring at once, with no fade.
    clearHighlight();
  }

  /** Leaves tagging as if the photo were shown anew: no highlight, tags placed from scratch. */
  public void resetTagging() {
    clearHighlight();
    layoutOverlays(true);
  }

  public void showFaceBoxes() {
    this.faceBoxesView.setVisibility(View.VISIBLE);
    this.faceBoxesView.showFaceBoxes();
  }

  public void hideFaceBoxes() {
    this.faceBoxesView.setVisibility(View.GONE);
  }

  /** Shows the photo's current face boxes. */
  public void refreshFaceBoxes() {
    TaggablePhoto photo = getPhoto();
    // The face view and the helper get the same list, or null when there is no photo.
    this.faceBoxesView.setFaceBoxes(photo == null ? null : photo.getFaceBoxes());
    this.layoutHelper.setFaceBoxes(photo == null ? null : photo.getFaceBoxes());
    layoutOverlays(true);
  }

  /** Shows the photo's current tags, replacing the ones shown. */
  public void refreshTags() {
    // Old tag views are removed first, so a photo with no tags leaves the layer empty.
    clearTags();
    TaggablePhoto photo = getPhoto();
    if (photo == null || photo.getTags() == null) {
      return;
    }
    for (Tag tag : photo.getTags()) {
      // false means these bubbles are not removable, so expand never shows a remove button on
      // them.
      TagView tagView = new TagView(getContext(), tag, false);
      this.tagsLayer.addView(tagView, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      this.tagViews.put(tag, tagView);
      this.tags.add(tag);
    }
    // Tag views are measured at the next layout; they are placed then.
    this.tagsLayer.post(new Runnable() {
      @Override
      public void run() {
        layoutOverlays(true);
      }
    });
  }

  public void clearTags() {
    // The views leave the layer before the map is cleared; clearing first would lose the
    // references and leave them on screen.
    for (TagView tagView : this.tagViews.values()) {
      this.tagsLayer.removeView(tagView);
    }
    this.tagViews.clear();
    this.tags.clear();
  }

  /**
   * Marks the place being tagged: a ring of the given diameter around the point, given in photo
   * pixels. It follows the photo as it zooms and pans.
   */
  public void highlightTarget(PointF photoPoint, float size) {
    // Cancelling a running fade keeps its end action from clearing this new highlight; alpha goes
    // back to 1 because the fade may have lowered it.
    this.highlightView.animate().cancel();
    this.highlightView.setTarget(photoPoint, size);
    this.highlightView.setAlpha(1f);
    this.highlightView.setVisibility(View.VISIBLE);
    // Gives the ring the current display matrix, so it appears in the right place at once.
    layoutOverlays(true);
  }

  public void removeHighlight(boolean animate) {
    // A hidden highlight has nothing to fade.
    if (this.highlightView.getVisibility() != View.VISIBLE) {
      return;
    }
    if (!animate) {
      clearHighlight();
      return;
    }
    this.highlightView.animate().alpha(0f).setDuration(HIGHLIGHT_FADE_MS).withEndAction(
        new Runnable() {
          @Override
          public void run() {
            clearHighlight();
          }
        });
  }

  public void clearHighlight() {
    // Cancelling first keeps a pending fade's end action from running later; alpha is restored so
    // the next highlight is visible.
    this.highlightView.animate().cancel();
    this.highlightView.setVisibility(View.GONE);
    this.highlightView.setAlpha(1f);
  }

  private boolean onTap(float viewX, float viewY) {
    if (!this.taggingMode || this.listener == null) {
      return false;
    }
    ZoomableImageView imageView = getZoomableImageView();
    if (!imageView.hasPhoto()) {
      return false;
    }
    // The display matrix maps photo pixels to view pixels, and its inverse takes the tap back. A
    // matrix that cannot be inverted, for example one with zero scale, means the tap is ignored.
    Matrix inverse = new Matrix();
    if (!imageView.getPhotoDisplayMatrix().invert(inverse)) {
      return false;
    }
    // For example, with scale 2 and translation (40, 0), a tap at (240, 100) maps to photo point
    // (100, 50).
    float[] point = {viewX, viewY};
    inverse.mapPoints(point);
    // Taps beside the photo (in the letterbox) add no tag.
    if (point[0] < 0 || point[1] < 0
        || point[0] > imageView.getPhotoWidth() || point[1] > imageView.getPhotoHeight()) {
      return false;
    }
    this.listener.onNewTagSelected(point[0], point[1]);
    // Returning true tells the detector the tap was used.
    return true;
  }

  /** Lays the face boxes over the photo as shown now, and places the tags and the highlight. */
  private void layoutOverlays(boolean immediate) {
    ZoomableImageView imageView = getZoomableImageView();
    // Before the image loads there is no matrix to map through; setPhoto's runWhenLoaded and
    // refreshTags's post call this again later.
    if (imageView == null || !imageView.hasPhoto()) {
      return;
    }
    Matrix displayMatrix = imageView.getPhotoDisplayMatrix();
    RectF photoRect = new RectF(0, 0, imageView.getPhotoWidth(), imageView.getPhotoHeight());
    // For example, a 1000x500 photo at scale 0.5 with translation (0, 300) maps to left 0, top
    // 300, width 500, height 250.
    displayMatrix.mapRect(photoRect);
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.faceBoxesView.getLayoutParams();
    int width = Math.round(photoRect.width());
    int height = Math.round(photoRect.height());
    // Layout params are set only when the rounded size changes, since setting them asks for a new
    // layout and this runs on every matrix change.
    if (params.width != width || params.height != height) {
      params.width = width;
      params.height = height;
      this.faceBoxesView.setLayoutParams(params);
    }
    // Moved by translation rather than layout, so panning needs no relayout.
    this.faceBoxesView.setTranslationX(photoRect.left);
    this.faceBoxesView.setTranslationY(photoRect.top);
    this.faceBoxesView.invalidate();
    this.layoutHelper.layoutTagsForPhoto(immediate, imageView);
    this.highlightView.setDisplayMatrix(displayMatrix);
  }

  /** Draws a ring around the place being tagged, through the photo's display matrix. */
  private static class HighlightView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix displayMatrix = new Matrix();
    private final PointF target = new PointF();
    /**
     * A diameter in photo pixels; onDraw scales it through the matrix.
     */
    private float size;

    HighlightView(Context context) {
      super(context);
      this.ringPaint.setStyle(Paint.Style.STROKE);
      this.ringPaint.setColor(Color.WHITE);
      // 3 dp, for example 6 px at density 2.
      this.ringPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    void setTarget(PointF photoPoint, float size) {
      // The point's coordinates are copied, so later changes to the caller's PointF do not move
      // the ring.
      this.target.set(photoPoint);
      this.size = size;
      invalidate();
    }

    void setDisplayMatrix(Matrix matrix) {
      // The matrix is copied, so the ring follows the photo only through later layoutOverlays
      // calls.
      this.displayMatrix.set(matrix);
      invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      float[] center = {this.target.x, this.target.y};
      // The center goes through the full matrix, and mapRadius scales the half size; for example,
      // size 100 at scale 2 draws a 100 px radius.
      this.displayMatrix.mapPoints(center);
      float radius = this.displayMatrix.mapRadius(this.size / 2);
      canvas.drawCircle(center[0], center[1], radius, this.ringPaint);
    }
  }
}

/*
 * Runs on-photo tagging: the photo is zoomed and panned onto one tag target, the target is
 * highlighted, and the tag typeahead is placed beside it, then the photo zooms back when tagging
 * ends. showTaggingWithConverter records the photo, its untagged face boxes and the current scale
 * and display matrix. moveToTarget then sets currentTarget and targetPoint, which animateOut later
 * uses to undo the zoom. Typeahead events return through TaggingInterfaceController$1, and
 * setListener must be called before tagging starts because the listener is invoked without a null
 * check.
 */
package com.facebook.photos.tagging.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.facebook.inject.Assisted;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.TagTarget;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.galleryutil.GlobalOnLayoutHelper;
import com.facebook.photos.galleryutil.PhotosKeyboard;
import com.facebook.photos.tagging.shared.TagTypeahead;
import com.facebook.photos.tagging.shared.TagTypeaheadAdapter$TagTypeaheadAdapterCallback;
import com.facebook.photos.tagging.shared.TypeaheadAnimationHelper;
import com.facebook.photos.tagging.shared.TypeaheadAnimationHelper$SelectedFaceParams;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TaggingInterfaceController {
  TaggingInterfaceController$TaggingInterfaceControllerListener listener;
  TaggingInterfaceController$TaggingInterfaceControllerHost host;
  private Context context;
  /**
   * Copy of the display matrix taken when tagging starts; animateOut maps the target rectangle
   * through it rather than through the live matrix.
   */
  private Matrix photoMatrix;
  TagTarget currentTarget;
  TaggablePhoto photo;
  /**
   * Untagged face boxes of the current photo, converted and sorted; a box is removed once it
   * receives a tag.
   */
  List<FaceBox> faceBoxes;
  /**
   * Zoom scale when tagging starts; animateOut animates back to it.
   */
  private float currentScale;
  /**
   * Point the photo was panned to for the current target; moveToTarget sets it and animateOut
   * reads it.
   */
  private PointF targetPoint;
  private final TypeaheadAnimationHelper animationHelper;
  TagTypeahead typeahead;
  @Nullable FaceBoxConverter faceBoxConverter;
  boolean tagCreated;

  @Inject
  public TaggingInterfaceController(
      @Assisted Context context,
      @Assisted TaggingInterfaceController$TaggingInterfaceControllerHost host,
      @Assisted TagTypeahead typeahead,
      TagTypeaheadDataSource tagTypeaheadDataSource,
      TypeaheadAnimationHelper typeaheadAnimationHelper) {
    this.context = context;
    this.host = host;
    tagCreated = false;
    animationHelper = typeaheadAnimationHelper;
    this.typeahead = typeahead;
    this.typeahead.setDataSource(tagTypeaheadDataSource);
    this.typeahead.setListener(new TaggingInterfaceController$1(this));
    // The context is cast to Activity to reach its window, so only an Activity context works here.
    PhotosKeyboard.configureWindow(((Activity) this.context).getWindow());
  }

  public final boolean isTypeaheadActive() {
    return this.typeahead.isOpen();
  }

  public final void setTagSuggestions(List<TaggingProfile> profiles) {
    this.typeahead.setTagSuggestions(profiles);
  }

  public final void tagWhenLaidOut(final TaggablePhoto photo,
                             final TaggablePhotoView photoView,
                             final TagTarget target) {
    // Hands the photo, target, true and the view to TaggingInterfaceController$2, which
    // GlobalOnLayoutHelper runs against the typeahead.
    GlobalOnLayoutHelper.runOnGlobalLayout(typeahead,
        new TaggingInterfaceController$2(this, photo, target, true, photoView));
  }

  public final void showTagging(TaggablePhoto photo,
                                TagTarget target,
                                boolean requestNewFaceBoxes) {
    showTaggingWithConverter(photo, target, requestNewFaceBoxes, null);
  }

  public final void showTaggingWithConverter(TaggablePhoto photo,
      TagTarget target,
      boolean requestNewFaceBoxes,
      @Nullable FaceBoxConverter converter) {
    ZoomableImageView photoView = this.host.getPhotoView().getZoomableImageView();
    // Without a zoomable view or a loaded drawable nothing starts, and the listener is not
    // notified.
    if (photoView == null || photoView.getDrawable() == null) {
      return;
    }

    this.listener.onTaggingStarted();
    this.photo = photo;
    this.faceBoxConverter = converter;
    this.faceBoxes = collectFaceBoxes(photo, converter);
    currentScale = photoView.getScale();
    photoMatrix = new Matrix(photoView.getPhotoDisplayMatrix());
    moveToTarget(target, true, requestNewFaceBoxes);
  }

  public final void dismissTypeahead() {
    animateOut(true);
  }

  public final void animateOut(boolean animated) {
    // Without a photo view only the typeahead is hidden, unanimated; the zoom is not undone and
    // onTaggingEnded is not called.
    if (this.host.getPhotoView() == null || this.host.getPhotoView().getZoomableImageView() == null) {
      if (typeahead != null && typeahead.isShown()) {
        typeahead.hide(false, null);
      }
      return;
    }
    final ZoomableImageView photoView = this.host.getPhotoView().getZoomableImageView();
    // Requires an earlier moveToTarget, which set currentTarget and targetPoint.
    RectF facebox = this.animationHelper.mapRectToView(photoView, this.currentTarget.getRect(), photoMatrix);
    PointF currentPhotoPoint = new PointF(facebox.centerX(), facebox.centerY());
    float deltaX = currentPhotoPoint.x - targetPoint.x;
    float deltaY = currentPhotoPoint.y - targetPoint.y;
    photoView.setZoomAndPanListener(new TaggingInterfaceController$3(this));

    // Zooms back to the saved scale with duration 300, or 0 when not animated, panning by the
    // offset between the target's center under the saved matrix and targetPoint.
    photoView.animateZoomAndPan(currentScale, targetPoint.x, targetPoint.y, deltaX, deltaY, animated ? 300L : 0L);
    PointF faceboxPoint = new PointF(currentPhotoPoint.x, facebox.bottom);
    this.typeahead.hide(!AnimatorProxy.NEEDS_PROXY && animated, faceboxPoint);
    this.host.getPhotoView().removeHighlight(animated);
    this.listener.onTaggingEnded();
  }

  void moveToTarget(final TagTarget tagTarget,
                    boolean animated,
                    final boolean requestNewFaceBoxes) {
    final ZoomableImageView photoView = this.host.getPhotoView().getZoomableImageView();
    this.currentTarget = tagTarget;

    RectF photoDisplayRect =
      this.animationHelper.mapRectToView(
          photoView,
          currentTarget.getRect(),
          photoView.getPhotoDisplayMatrix());

    PointF faceboxPoint = new PointF(photoDisplayRect.centerX(), photoDisplayRect.centerY());
    PointF currentPhotoPoint =
      new PointF(
          tagTarget.getPosition().x * photoView.getPhotoWidth(),
          tagTarget.getPosition().y * photoView.getPhotoHeight());

    // Highlights only when new face boxes are requested and AnimatorProxy is not needed; for a
    // face box the radius comes from its rectangle, otherwise from a scaled default.
    if (!AnimatorProxy.NEEDS_PROXY && requestNewFaceBoxes) {
      float typeaheadHeight;

      if (tagTarget instanceof FaceBox) {
        typeaheadHeight = this.animationHelper.computeFaceRadius(
            photoView.getPhotoHeight(),
            photoView.getPhotoWidth(),
            tagTarget.getRect());
      } else {
        typeaheadHeight = this.animationHelper.getScaledRadius(photoView.getPhotoDisplayMatrix());
      }

      this.host.getPhotoView().highlightTarget(currentPhotoPoint, typeaheadHeight);
    }

    TypeaheadAnimationHelper$SelectedFaceParams selectedFaceParams;

    if (tagTarget instanceof FaceBox) {
      selectedFaceParams = this.animationHelper.getFaceParams(photoView, tagTarget.getRect());
    } else {
      selectedFaceParams = this.animationHelper.getDefaultFaceParams(photoView);
    }

    // Point the target is panned to; animateOut pans back from it.
    this.targetPoint = this.animationHelper.computeFaceCenter(photoView, currentPhotoPoint, selectedFaceParams);
    PointF photoBottom = new PointF(faceboxPoint.x, photoDisplayRect.bottom);
    // The tooltip sits half a face height below the target point; a squareHeight of 120 puts it 60
    // px lower.
    PointF toolTipPoint =
      new PointF(targetPoint.x, targetPoint.y + selectedFaceParams.squareHeight / 2.0f);
    float timeToClosestEdge =
      (animated ? 0.0f : 300.0f);
    typeahead.moveTo(toolTipPoint, timeToClosestEdge);


    // An unanimated move, such as stepping to the next face after a tag, starts with fresh
    // typeahead input.
    if (!animated) {
      typeahead.resetInput();
    }

    // Shown at once when animated and AnimatorProxy is not needed; otherwise showing is left to
    // the zoom-and-pan listener, which receives the photo-bottom and tooltip points.
    if (!AnimatorProxy.NEEDS_PROXY && animated) {
      typeahead.show(true, createAdapterCallback(), currentTarget.getProfiles(), photoBottom, toolTipPoint);
    } else {
      photoView.setZoomAndPanListener(new TaggingInterfaceController$4(this, photoBottom, toolTipPoint));
    }


    float deltaX = targetPoint.x - faceboxPoint.x;
    float deltaY = targetPoint.y - faceboxPoint.y;
    photoView.animateZoomAndPan(selectedFaceParams.scale,
        faceboxPoint.x,
        faceboxPoint.y,
        deltaX,
        deltaY,
        300L);

    if (tagTarget instanceof FaceBox) {
      listener.onFaceBoxFocused((FaceBox) tagTarget);
    }
  }

  /**
   * Each call makes a new callback that reads the controller's photo at check time, so it follows
   * later photo changes.
   */
  final TagTypeaheadAdapter$TagTypeaheadAdapterCallback createAdapterCallback() {
    return new TaggingInterfaceController$5(this);
  }

  /**
   * Keeps the photo's untagged face boxes, converted when a converter is given, and drops boxes
   * the converter maps to null, then sorts them with TaggingInterfaceController$6. A photo without
   * face boxes gives an empty list.
   */
  private List<FaceBox> collectFaceBoxes(TaggablePhoto photo,
                                         @Nullable FaceBoxConverter converter) {
    List<FaceBox> faceBoxes = new ArrayList<FaceBox>();
    if (photo.hasFaceBoxes()) {
      for (FaceBox faceBox : (List<FaceBox>) (List) photo.getFaceBoxes()) {
        if (faceBox.isTagged()) {
          continue;
        }

        if (converter != null)  {
          faceBox = converter.convertFaceBox(faceBox);
        }

        if (faceBox != null) {
          faceBoxes.add(faceBox);
        }
      }

      Collections.sort(faceBoxes, new TaggingInterfaceController$6(this));
    }
    return faceBoxes;
  }

  /**
   * Returns the box after currentFaceBox and wraps around: with A, B, C, B gives C and C gives A.
   * One box or none gives null, and a box missing from the list gives the first box.
   */
  FaceBox nextFaceBox(final FaceBox currentFaceBox) {
    FaceBox nextFaceBox = null;
    long currentIndex;

    if (faceBoxes.size() > 1) {
      currentIndex = faceBoxes.indexOf(currentFaceBox) + 1;
      if (currentIndex < faceBoxes.size()) {
        nextFaceBox = faceBoxes.get((int) currentIndex);
      } else {
        nextFaceBox = faceBoxes.get(0);
      }
    }

    return nextFaceBox;
  }

  public final void setListener(TaggingInterfaceController$TaggingInterfaceControllerListener listener) {
    this.listener = listener;
  }

}

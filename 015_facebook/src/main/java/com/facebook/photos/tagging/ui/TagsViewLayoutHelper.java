package com.facebook.photos.tagging.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;

import com.facebook.R;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Utility class for the logic needed for figuring out where in a photo tags should be displayed
 */
public class TagsViewLayoutHelper {
  private final View hostView;
  private Map<Tag, TagView> tagViews;
  private List<Tag> tags;
  private List<RectF> faceRects;

  public TagsViewLayoutHelper(View hostView) {
    this.hostView = hostView;
    this.faceRects = Lists.newArrayList();
  }

  /**
   * Null clears all face rects. The rects are expected in normalized 0..1 photo coordinates.
   */
  public void setFaceBoxes(@Nullable Collection<FaceBox> faceBoxes) {
    faceRects.clear();
    if (faceBoxes != null) {
      for (FaceBox faceBox : faceBoxes) {
      faceRects.add(faceBox.getRect());
      }
    }
  }

  /**
   * Sets the tags and tag views which this helper will determine positions for
   */
  public void setTagsAndViews(List<Tag> tags, Map<Tag, TagView> tagViews) {
    // Both must be non-null. showTags, hideTags and the layout methods read these fields without
    // checking them.
    this.tags = Preconditions.checkNotNull(tags);
    this.tagViews = Preconditions.checkNotNull(tagViews);
  }

  public void showTags() {
    for (View tagView : tagViews.values()) {
      tagView.setVisibility(View.VISIBLE);
    }
  }

  public void hideTags() {
    for (View tagView : tagViews.values()) {
      tagView.setVisibility(View.GONE);
    }
  }

  /**
   * Used to layout the tag arrows when the host view (or its toplevel parent) has a rect in screen
   * coordinates.
   */
  public void layoutTagArrows() {
    // setTagsAndViews must have been called first, or tags is null here.
    if (tags.isEmpty() || hostView == null) {
      return;
    }

    int numTags = tags.size();
    int numArrowDirections = TagView.ArrowDirection.values().length;
    TagView.ArrowDirection[] allDirections = TagView.ArrowDirection.values();

    // hostView must have non-0 dimensions
    RectF viewRect = new RectF(0, 0, hostView.getWidth(), hostView.getHeight());

    TagView.ArrowDirection[] temporaryArrowPositions = new TagView.ArrowDirection[numTags];
    TagView.ArrowDirection[] finalArrowPositions = new TagView.ArrowDirection[numTags];
    DummyTagView[] finalDummyTags = new DummyTagView[numTags];
    // A finalized tag is locked to the best solution found and is never reopened by backtracking.
    boolean[] finalized = new boolean[numTags];

    int maxArrowDepth = (int) hostView.getResources().getDimension(
        R.dimen.tag_typeahead_bubble_arrow_length);

    // The deepest tag index the search has reached. When the search gives up, the best solution is
    // restored for tags 0 through this index.
    int maxTagIndex = 0;

    // Stores the highest count of valid placements found so far
    int bestTagSolutionCount = 0;

    // Race these tags...
    for (int i = 0; i < numTags; i++) {
      TagView tagView = tagViews.get(tags.get(i));

      // If any tag has no view or has not been measured yet, the whole layout is abandoned and
      // every tag stays where it was.
      if (tagView == null || tagView.getWidth() == 0 || tagView.getHeight() == 0) {
        return;
      }

      DummyTagView dummyTagView = new DummyTagView(tagView, maxArrowDepth);

      finalDummyTags[i] = dummyTagView;
      finalized[i] = false;
      finalArrowPositions[i] = TagView.DEFAULT_DIRECTION;
      temporaryArrowPositions[i] = TagView.DEFAULT_DIRECTION;
    }

    RectF[] faces = new RectF[faceRects.size()];
    for (int i = 0; i < faces.length; i++) {
      faces[i] = scaleRectToView(faceRects.get(i), hostView.getWidth(), hostView.getHeight());
    }

    int i = 0;
    while (i < numTags) {
      DummyTagView dummyTagView = finalDummyTags[i];

      maxTagIndex = Math.max(maxTagIndex, i);

      // Look for acceptable distinct solutions for the current dummy tag.
      int j;
      // Starts at the direction stored for this tag rather than at the first one. After
      // backtracking, this resumes the search past the directions already tried for this tag.
      for (j = temporaryArrowPositions[i].ordinal(); j < numArrowDirections; j++) {
        temporaryArrowPositions[i] = allDirections[j];
        TagView.ArrowDirection oldArrowDirection = dummyTagView.getArrowDirection();
        dummyTagView.setArrowDirection(temporaryArrowPositions[i]);
        // Dummy tags get no horizontal inset (padding 0). Vertically they are kept above the
        // footer by their own height.
        PointF loc = clampPointToBounds(
            dummyTagView.getAnchorPoint(),
            hostView.getWidth(),
            hostView.getHeight(),
            dummyTagView.getHeight(),
            0);
        dummyTagView.setPosition(loc.x, loc.y);

        int numSolutions = countValidPlacements(i, finalDummyTags, faces);

        // finalArrowPositions keeps the directions of the best prefix seen so far. A candidate
        // only replaces it when more tags are valid, not when the count ties.
        if (numSolutions > bestTagSolutionCount) {
          // We have a new best solution.
          for (int k = 0; k <= i; k++) {
            finalArrowPositions[k] = temporaryArrowPositions[k];
          }
          bestTagSolutionCount = numSolutions;
        }

        // Every tag from 0 to i is valid, so no other direction for this tag can do better.
        if (numSolutions == i+1) {
          // perfect solution found!
          break;
        }

        // Puts back the direction the dummy had before this candidate, so a failed candidate does
        // not stick.
        dummyTagView.setArrowDirection(oldArrowDirection);
      }

      if (j < numArrowDirections) {
        // We have an acceptable solution.  Time to move to the next tag.
        i++;
        if (i < numTags) {
          // Give the tag a default position and move on.
          temporaryArrowPositions[i] = TagView.DEFAULT_DIRECTION;
        }
      } else if (i > 0 && !finalized[i-1] &&
          temporaryArrowPositions[i-1].ordinal() < numArrowDirections-1) {
        // Undo the preceding solution and keep going.
        i--;
        temporaryArrowPositions[i] = allDirections[temporaryArrowPositions[i].ordinal() + 1];
      } else {
        // Enough exploration..time to run with the best found solution!
        // There are some conditions where this may not be the best overall solution, but it
        // allows us to wrap up whereas exploring further is futile.

        // Restore the best found solution.
        for (int k = 0; k <= maxTagIndex; k++) {
          // Tags past the best prefix get whatever finalArrowPositions holds, which starts as
          // DEFAULT_DIRECTION.
          finalDummyTags[k].setArrowDirection(finalArrowPositions[k]);
          // Keep the position arrays in sync.
          temporaryArrowPositions[k] = finalArrowPositions[k];
          finalized[k] = true;

          PointF loc = clampPointToBounds(
              finalDummyTags[k].getAnchorPoint(),
              hostView.getWidth(),
              hostView.getHeight(),
              finalDummyTags[k].getHeight(),
              0);

          finalDummyTags[k].setPosition(loc.x, loc.y);
        }
        // Resumes the search after the deepest tag reached. When that was the last tag, the while
        // loop ends.
        i = maxTagIndex + 1;
      }
    }

    // Position the real tags based on the dummy tags (which will take care of potential overlaps).
    for (i = 0; i < numTags; i++) {
      TagView tagView = tagViews.get(tags.get(i));
      tagView.setArrowDirection(finalDummyTags[i].getArrowDirection());
      // Never animating here lets UP and DOWN tags have their arrow slid toward the edge.
      positionTagView(tagView, viewRect, false);
    }
  }

  /**
   * Maps a normalized rect to view pixels. For a 400x200 view, (0.25, 0.5, 0.5, 0.75) becomes
   * (100, 100, 200, 150).
   */
  public RectF scaleRectToView(RectF faceRect, int vw, int vh) {
    RectF viewRect = new RectF(0f, 0f, vw, vh);
    Matrix m = new Matrix();
    m.setRectToRect(new RectF(0, 0, 1f, 1f), viewRect, Matrix.ScaleToFit.FILL);
    RectF screenRect = new RectF();
    m.mapRect(screenRect, faceRect);
    return screenRect;
  }


  public void layoutTagsForPhoto(boolean immediate, ZoomableImageView photoView) {
    if (photoView.getDrawable() == null) return;
    if (photoView.getImageMatrix() == null) return;
    int numTags = tags.size();
    if (numTags <= 0) {
      return;
    }

    int numArrowDirections = TagView.ArrowDirection.values().length;
    TagView.ArrowDirection[] allDirections = TagView.ArrowDirection.values();

    RectF photoRect = getPhotoDisplayRect(photoView);

    TagView.ArrowDirection[] temporaryArrowPositions = new TagView.ArrowDirection[numTags];
    TagView.ArrowDirection[] finalArrowPositions = new TagView.ArrowDirection[numTags];
    DummyTagView[] finalDummyTags = new DummyTagView[numTags];
    boolean[] finalized = new boolean[numTags];

    int maxArrowDepth = (int) hostView.getResources().getDimension(
        R.dimen.tag_typeahead_bubble_arrow_length);

    int i;
    int maxTagIndex = 0;

    // Stores the highest count of valid placements found so far
    int bestTagSolutionCount = 0;

    // Race these tags...
    for (i = 0; i < numTags; i++) {
      TagView tagView = tagViews.get(tags.get(i));

      if (tagView == null || tagView.getWidth() == 0 || tagView.getHeight() == 0) {
        return;
      }

      DummyTagView dummyTagView = new DummyTagView(tagView, maxArrowDepth);

      finalDummyTags[i] = dummyTagView;
      finalized[i] = false;
      finalArrowPositions[i] = TagView.DEFAULT_DIRECTION;
      temporaryArrowPositions[i] = TagView.DEFAULT_DIRECTION;
    }

    RectF[] faces = new RectF[faceRects.size()];
    for (i = 0; i < faces.length; i++) {
      // Faces are mapped into the photo view's current display coordinates, the same space
      // positionDummyTag uses, so the overlap tests compare like with like.
      faces[i] = mapRectToPhoto(faceRects.get(i), photoView);
    }

    i = 0;
    while (i < numTags) {
      TagView tagView = tagViews.get(tags.get(i));
      DummyTagView dummyTagView = finalDummyTags[i];

      maxTagIndex = Math.max(maxTagIndex, i);

      // Look for acceptable distinct solutions for the current dummy tag.
      int j;
      for (j = temporaryArrowPositions[i].ordinal(); j < numArrowDirections; j++) {
        temporaryArrowPositions[i] = allDirections[j];
        TagView.ArrowDirection oldArrowDirection = dummyTagView.getArrowDirection();
        dummyTagView.setArrowDirection(temporaryArrowPositions[i]);
        // Unlike layoutTagArrows, the dummy is placed through the photo's display matrix, so zoom
        // and pan are taken into account.
        positionDummyTag(photoView, dummyTagView);

        int numSolutions = countValidPlacements(i, finalDummyTags, faces);

        if (numSolutions > bestTagSolutionCount) {
          // We have a new best solution.
          for (int k = 0; k <= i; k++) {
            finalArrowPositions[k] = temporaryArrowPositions[k];
          }
          bestTagSolutionCount = numSolutions;
        }

        if (numSolutions == i+1) {
          // perfect solution found!
          break;
        }

        dummyTagView.setArrowDirection(oldArrowDirection);
      }

      if (j < numArrowDirections) {
        // We have an acceptable solution.  Time to move to the next tag.
        i++;
        if (i < numTags) {
          // Give the tag a default position and move on.
          temporaryArrowPositions[i] = TagView.DEFAULT_DIRECTION;
        }
      } else if (i > 0 && !finalized[i-1] &&
          temporaryArrowPositions[i-1].ordinal() < numArrowDirections-1) {
        // Undo the preceding solution and keep going.
        i--;
        temporaryArrowPositions[i] = allDirections[temporaryArrowPositions[i].ordinal() + 1];
      } else {
        // Enough exploration..time to run with the best found solution!
        // There are some conditions where this may not be the best overall solution, but it
        // allows us to wrap up whereas exploring further is futile.

        // Restore the best found solution.
        for (int k = 0; k <= maxTagIndex; k++) {
          finalDummyTags[k].setArrowDirection(finalArrowPositions[k]);
          // Keep the position arrays in sync.
          temporaryArrowPositions[k] = finalArrowPositions[k];
          finalized[k] = true;

          positionDummyTag(photoView, finalDummyTags[k]);
        }
        i = maxTagIndex + 1;
      }
    }

    // Position the real tags based on the dummy tags (which will take care of potential overlaps).
    for (i = 0; i < numTags; i++) {
      TagView tagView = tagViews.get(tags.get(i));
      tagView.setArrowDirection(finalDummyTags[i].getArrowDirection());
      placeTagView(photoView, tagView, photoRect, immediate);
    }
  }

  public void positionTags(ZoomableImageView photoView, boolean immediate) {
    if (photoView.getDrawable() == null) return;
    if (photoView.getImageMatrix() == null) return;

    int numTags = tags.size();
    if (numTags <= 0) {
      return;
    }

    RectF photoRect = getPhotoDisplayRect(photoView);
    int i;
    for (i = 0; i < numTags; i++) {
      TagView tagView = tagViews.get(tags.get(i));
      // Stops at the first unmeasured tag. Tags before it have already been moved.
      if (tagView == null || tagView.getWidth() == 0 || tagView.getHeight() == 0) {
        return;
      }

      placeTagView(photoView, tagView, photoRect, immediate);
    }
  }


  public void positionAllTags(ZoomableImageView photoView) {
    for (Tag tag : tags) {
      updateTagArrow(tag, photoView);
    }
  }

  /**
   * Positions a tag view relative to the host view, without using a ZoomableImageView.
   */
  private void positionTagView(TagView tagView, RectF screenBounds, boolean animate) {
    float tagWidth = tagView.getWidth() - tagView.getPaddingLeft() - tagView.getPaddingRight();
    float tagHeight = tagView.getHeight() - tagView.getPaddingTop() - tagView.getPaddingBottom();

    PointF point = clampPointToBounds(
        tagView.getTag().getTarget().getPoint(),
        hostView.getWidth(),
        hostView.getHeight(),
        tagHeight,
        tagView.getArrowOffset());

    PointF location = null;
    switch (tagView.getArrowDirection()) {
      case DOWN:
        location = new PointF(point.x - tagWidth / 2.f - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case LEFT:
        location = new PointF(point.x - tagView.getPaddingLeft(),
            point.y - tagHeight / 2.f - tagView.getPaddingTop());
        break;
      case RIGHT:
        location = new PointF(point.x - tagWidth - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case UPLEFT:
        location = new PointF(point.x - tagView.getPaddingLeft(),
            point.y - tagView.getPaddingTop());
        break;
      case UPRIGHT:
        location = new PointF(point.x - tagWidth - tagView.getPaddingLeft(),
            point.y - tagView.getPaddingTop());
        break;
      case DOWNLEFT:
        location = new PointF(point.x - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case DOWNRIGHT:
        location = new PointF(point.x - tagWidth - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case UP:
      default:
        location = new PointF(point.x - tagWidth / 2.f - tagView.getPaddingLeft(),
            point.y - tagView.getPaddingTop());
        break;
    }

    if ((tagView.getArrowDirection() == TagView.ArrowDirection.UP ||
        tagView.getArrowDirection() == TagView.ArrowDirection.DOWN) && !animate) {
      // Only update the arrow position if we aren't animating.
      updateArrowPosition(tagView, screenBounds, tagWidth, point);
      // The bubble is pinned to the left or right host edge while the arrow moves inside it.
      // Exactly 0.5 keeps the centered location from the switch.
      if (tagView.getArrowPosition() < 0.5) {
        location.x = -tagView.getPaddingLeft();
      }
      if (tagView.getArrowPosition() > 0.5) {
        location.x = hostView.getWidth() - tagWidth - tagView.getPaddingLeft();
      }
    }

    // When AnimatorProxy.NEEDS_PROXY is false, the view is moved directly. Otherwise it is placed with
    // margins measured from whichever host edge is nearer the target point. The int casts
    // truncate.
    if (!AnimatorProxy.NEEDS_PROXY) {
      ViewHelper.setX(tagView, location.x);
      ViewHelper.setY(tagView, location.y);
    } else {
      LayoutParams params = new LayoutParams(tagView.getWidth(), tagView.getHeight());
      if (point.x < hostView.getWidth() / 2.f) {
        params.gravity = Gravity.LEFT;
        params.leftMargin = (int) location.x;
      } else {
        params.gravity = Gravity.RIGHT;
        params.rightMargin = (int) (hostView.getWidth() - location.x -  tagView.getWidth());
      }
      if (point.y < hostView.getHeight() / 2.f) {
        params.gravity |= Gravity.TOP;
        params.topMargin = (int) location.y;
      } else {
        params.gravity |= Gravity.BOTTOM;
        params.bottomMargin = (int) (hostView.getHeight() - location.y - tagView.getHeight());
      }
      tagView.setLayoutParams(params);
    }
  }

  /**
   * Update the position of the tag arrow based on tag target position, and keep it within the
   * bounds of the host view.
   */
  private void updateTagArrow(Tag tag, ZoomableImageView photoView) {
    if (photoView.getDrawable() == null) return;
    if (photoView.getImageMatrix() == null) return;

    TagView tagView = tagViews.get(tag);
    if (tagView == null || tagView.getWidth() == 0 || tagView.getHeight() == 0) {
      return;
    }

    RectF photoRect = getPhotoDisplayRect(photoView);
    float extraArrowPadding = hostView.getResources().getDimension(
        R.dimen.tag_touch_target_padding);
    // The touch padding is on both sides, so it is taken off twice.
    float tagWidth = tagView.getWidth() - 2 * extraArrowPadding;
    float tagHeight = tagView.getHeight() - 2 * extraArrowPadding;

    PointF loc = photoPointToScreen(
        photoView, tag.getTarget().getPoint(), hostView.getWidth(), hostView.getHeight(),
        tagHeight, tagView.getArrowOffset());
    float newArrowPosition = computeArrowPosition(loc, photoRect, hostView.getWidth(), tagWidth);
    // Layout params, and so gravity, are only replaced when the arrow position changes. The
    // translation below assumes this gravity matches the current position bucket.
    if (newArrowPosition != tagView.getArrowPosition()) {
      tagView.setArrowPosition(newArrowPosition);
      LayoutParams params = new LayoutParams(tagView.getWidth(), tagView.getHeight());
      if (newArrowPosition < 0.5f) {
        params.gravity = Gravity.LEFT;
      } else if (newArrowPosition > 0.5f) {
        params.gravity = Gravity.RIGHT;
      } else {
        params.gravity = Gravity.CENTER_HORIZONTAL;
      }
      tagView.setLayoutParams(params);
    }

    float arrowDistance =
        hostView.getResources().getDimension(R.dimen.tag_typeahead_bubble_arrow_length);
    // Vertically, the bubble is shifted by the arrow length less the touch padding.
    PointF location = new PointF(
        loc.x - newArrowPosition * tagWidth, loc.y - (extraArrowPadding - arrowDistance));

    if (!AnimatorProxy.NEEDS_PROXY) {
      if (newArrowPosition < 0.5f) {
        // Translation is relative to the gravity's edge. With left gravity, only the touch padding
        // is removed.
        location.x += -extraArrowPadding;
      } else if (newArrowPosition > 0.5f) {
        // With right gravity, the translation is 0 when the bubble's right edge plus padding meets
        // the host's right edge.
        location.x += tagWidth + extraArrowPadding - hostView.getWidth();
      } else {
        // With centered gravity, host 1080 and tagWidth 200, loc.x 540 gives location.x 440, and
        // 440 + 100 - 540 = 0, so the bubble stays centered.
        location.x += tagWidth / 2 - hostView.getWidth() / 2.f;
      }
      ViewHelper.setTranslationX(tagView, location.x);
      ViewHelper.setTranslationY(tagView, location.y);
    } else {
      LayoutParams params = new LayoutParams(tagView.getWidth(), tagView.getHeight());
      if (loc.x < hostView.getWidth() / 2.f) {
        params.gravity = Gravity.LEFT;
        params.leftMargin = (int) (location.x - extraArrowPadding);
      } else {
        params.gravity = Gravity.RIGHT;
        params.rightMargin =
            (int) (hostView.getWidth() - location.x - tagWidth - extraArrowPadding);
      }
      if (loc.y < hostView.getHeight() / 2.f) {
        params.gravity |= Gravity.TOP;
        params.topMargin = (int) location.y;
      } else {
        params.gravity |= Gravity.BOTTOM;
        params.bottomMargin = (int) (hostView.getHeight() - location.y - tagHeight -
            2 * extraArrowPadding);
      }
      tagView.setLayoutParams(params);
    }
  }

  private void placeTagView(ZoomableImageView photoView, TagView tagView, RectF screenBounds,
      boolean animate) {
    float tagWidth = tagView.getWidth() - tagView.getPaddingLeft() - tagView.getPaddingRight();
    float tagHeight = tagView.getHeight() - tagView.getPaddingTop() - tagView.getPaddingBottom();

    PointF point = photoPointToScreen(
        photoView, tagView.getTag().getTarget().getPoint(), hostView.getWidth(), hostView.getHeight(),
        tagHeight, tagView.getArrowOffset());
    PointF location = null;
    switch (tagView.getArrowDirection()) {
      case DOWN:
        location = new PointF(point.x - tagWidth / 2.f - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case LEFT:
        location = new PointF(point.x - tagView.getPaddingLeft(),
            point.y - tagHeight / 2.f - tagView.getPaddingTop());
        break;
      case RIGHT:
        location = new PointF(point.x - tagWidth - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case UPLEFT:
        location = new PointF(point.x - tagView.getPaddingLeft(),
            point.y - tagView.getPaddingTop());
        break;
      case UPRIGHT:
        location = new PointF(point.x - tagWidth - tagView.getPaddingLeft(),
            point.y - tagView.getPaddingTop());
        break;
      case DOWNLEFT:
        location = new PointF(point.x - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case DOWNRIGHT:
        location = new PointF(point.x - tagWidth - tagView.getPaddingLeft(),
            point.y - tagHeight - tagView.getPaddingTop());
        break;
      case UP:
      default:
        location = new PointF(point.x - tagWidth / 2.f - tagView.getPaddingLeft(),
            point.y - tagView.getPaddingTop());
        break;
    }

    if ((tagView.getArrowDirection() == TagView.ArrowDirection.UP ||
        tagView.getArrowDirection() == TagView.ArrowDirection.DOWN) && !animate) {
      // Only update the arrow position if we aren't animating.
      updateArrowPosition(tagView, screenBounds, tagWidth, point);
      if (tagView.getArrowPosition() < 0.5) {
        location.x = -tagView.getPaddingLeft();
      }
      if (tagView.getArrowPosition() > 0.5) {
        location.x = hostView.getWidth() - tagWidth - tagView.getPaddingLeft();
      }
    }

    if (!AnimatorProxy.NEEDS_PROXY) {
      ViewHelper.setX(tagView, location.x);
      ViewHelper.setY(tagView, location.y);
    } else {
      LayoutParams params = new LayoutParams(tagView.getWidth(), tagView.getHeight());
      if (point.x < hostView.getWidth() / 2.f) {
        params.gravity = Gravity.LEFT;
        params.leftMargin = (int) location.x;
      } else {
        params.gravity = Gravity.RIGHT;
        params.rightMargin = (int) (hostView.getWidth() - location.x -  tagView.getWidth());
      }
      if (point.y < hostView.getHeight() / 2.f) {
        params.gravity |= Gravity.TOP;
        params.topMargin = (int) location.y;
      } else {
        params.gravity |= Gravity.BOTTOM;
        params.bottomMargin = (int) (hostView.getHeight() - location.y - tagView.getHeight());
      }
      tagView.setLayoutParams(params);
    }
  }

  /**
   * Order matters here. The target is clamped in base, unzoomed display coordinates, then taken
   * back through the inverse base matrix, and only then given the current zoom and pan. Clamping
   * after zoom would pin tags to the screen instead of the photo. If the base matrix cannot be
   * inverted, the inverse stays identity.
   */
  private PointF photoPointToScreen(
      ZoomableImageView photoView, PointF relativeLoc, int screenWidth, int screenHeight,
      float tagHeight, float tagPadding) {
    float[] pa = new float[] { relativeLoc.x * photoView.getPhotoWidth(),
        relativeLoc.y * photoView.getPhotoHeight()};
    float[] pd = new float[2];
    photoView.getBasePhotoDisplayMatrix().mapPoints(pd, pa);

    // clamp tag position to screen without taking accounting for base image display scaling.
    pa[0] = Math.max(Math.min(pd[0], screenWidth - tagPadding), tagPadding);
    // Only an upper limit applies here, which keeps the tag above the gallery footer. Nothing
    // stops y from going below 0.
    pa[1] = Math.min(pd[1], screenHeight -
        hostView.getResources().getDimension(R.dimen.production_gallery_footer_height) -
        tagHeight);

    // Now we want to get back the tag position before the zoom scaling as it will be added later
    // when we map the point.  So, to remove the scaling factor, we do the inverse operation.
    float[] screenPoint = new float[2];
    Matrix inverse = new Matrix();
    photoView.getBasePhotoDisplayMatrix().invert(inverse);
    inverse.mapPoints(screenPoint, pa);
    photoView.getPhotoDisplayMatrix().mapPoints(screenPoint, screenPoint);
    return new PointF(screenPoint[0], screenPoint[1]);
  }

  /**
   * point is normalized (0..1) and is scaled by the host view's size, while the clamp uses
   * maxWidth and maxHeight. Callers pass the host size for both. With width 1080 and padding 20, x
   * = 0.99 gives 1069.2, which is clamped to 1060. When the padding exceeds half the width, the
   * max wins and x becomes tagPadding.
   */
  private PointF clampPointToBounds(
      PointF point,
      int maxWidth,
      int maxHeight,
      float tagHeight,
      float tagPadding) {
    float[] pa = new float[] { point.x * hostView.getWidth(), point.y * hostView.getHeight()};

    // clamp tag position to screen without taking accounting for base image display scaling.
    pa[0] = Math.max(Math.min(pa[0], maxWidth - tagPadding), tagPadding);
    pa[1] = Math.min(pa[1], maxHeight -
        hostView.getResources().getDimension(R.dimen.production_gallery_footer_height) -
        tagHeight);

    return new PointF(pa[0], pa[1]);
  }

  /**
   * Returns the photo display rect in the coordintes of the photoView
   */
  private RectF getPhotoDisplayRect(ZoomableImageView photoView) {
    RectF intrinsicPhotoBounds = new RectF(0, 0, photoView.getPhotoWidth(),
        photoView.getPhotoHeight());
    RectF photoDisplayRect = new RectF();
    // Uses the current display matrix, so the rect includes any zoom and pan.
    photoView.getPhotoDisplayMatrix().mapRect(photoDisplayRect, intrinsicPhotoBounds);
    return photoDisplayRect;
  }

  /**
   * Treats the rectangles as overlapping only when a corner-overlap area is more than 20% of
   * either one. That area is the smaller of the two corner products. For r1 = (0,0,10,10) and r2 =
   * (5,5,15,15) it is min(15*15, 5*5) = 25, which is 25% of r1's area of 100, so this returns
   * true. Rectangles that only share an edge fail the strict first test.
   */
  private boolean isOverlapping(RectF r1, RectF r2) {
    // Do a quick up-front test.  If it's not true, there is definitely no overlap.
    if (r1.left < r2.right && r1.right > r2.left && r1.top < r2.bottom && r1.bottom > r2.top) {
      // There is a possible overlap, now do the area check.
      float interx = Math.min((r2.right - r1.left) * (r2.bottom - r1.top),
          (r1.right - r2.left) * (r1.bottom - r2.top));
      float areaR1 = (r1.right - r1.left) * (r1.bottom - r1.top);
      float areaR2 = (r2.right - r2.left) * (r2.bottom - r2.top);

      // We only return true if the overlap area is at least 20% of either rectangle.
      if ((interx / areaR1) > .2f || (interx / areaR2) > .2f) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the count of the number of valid nonoverlapping placements for the dummy tags,
   * starting at 0.
   *
   * @param end  The zero-based ending index inclusive of which dummy tags will be considered.
   * @param tags  The set of dummy tags which will be considered for validity.
   * @return The number of valid nonoverlapping tags.
   */
  private int countValidPlacements(int end, DummyTagView[] tags, RectF[] faces) {
    // Starts by assuming every tag from 0 to end is valid and subtracts at most once per tag, so
    // the result stays between 0 and end + 1.
    int count = end + 1;

    for (int i = 0; i <= end && i < tags.length; i++) {
      RectF currRect = tags[i].getBounds();
      // Invalidate things which are offscreen
      if (currRect.top < 0 || currRect.bottom > hostView.getHeight() ||
          ((currRect.left < 0 || currRect.right > hostView.getWidth()) &&
              tags[i].getArrowDirection() != TagView.ArrowDirection.DOWN &&
              tags[i].getArrowDirection() != TagView.ArrowDirection.UP)) {
        count--;
        continue;
      }

      // Subtract any future tags with which this tag collides
      boolean collides = false;
      // Compares against the later dummy tags up to end, using each one's current bounds.
      for (int j = i + 1; j <= end && j < tags.length; j++) {
        if (isOverlapping(currRect, tags[j].getBounds())) {
          collides = true;
          count--;
          break;
        }
      }

      // A face overlap is only checked when no tag collision was found. This keeps one tag from
      // being subtracted twice.
      if (!collides) {
        // It's ok to check this, as future tags should have found alternate locations if they're
        // overlapping with a face.
        for (int j = 0; j < faces.length; j++) {
          RectF face = faces[j];
          if (isOverlapping(currRect, face)) {
            count--;
            break;
          }
        }
      }
    }
    return count;
  }

  /**
   * Determine how far over in the tag bubble the arrow should be, disregarding any padding taken
   * up by the arrow.
   *
   * Without this, when the tag target is at the edge of the photo, the center of the tag
   * bubble, not the tag arrow, would be centered close to the edge of the photo.
   */
  private void updateArrowPosition(TagView tagView, RectF parentRect, float tagWidth, PointF loc) {
    float newArrowPosition = computeArrowPosition(loc, parentRect, hostView.getWidth(), tagWidth);
    if (newArrowPosition != tagView.getArrowPosition()) {
      tagView.setArrowPosition(newArrowPosition);
    }
  }

  /**
   * Returns where the arrow sits across the bubble, from 0 (left) to 1 (right). The edges are the
   * wider of the photo rect and the host. With tagWidth 200 and left edge 0, loc.x 40 gives 0.2.
   * With right edge 1080 and loc.x 1030, the distance is 50, giving (200 - 50) / 200 = 0.75.
   * Otherwise it returns 0.5.
   */
  private float computeArrowPosition(
      PointF loc, RectF parentRect, float actualWidth, float tagWidth) {
    float horizontalSlideDistance = loc.x - Math.min(parentRect.left, 0);
    float horizontalOffsetFromRightEdge = Math.max(parentRect.right, actualWidth) - loc.x;
    if (horizontalSlideDistance < tagWidth / 2) {
      return (horizontalSlideDistance / tagWidth);
    } else if (horizontalOffsetFromRightEdge < tagWidth / 2) {
      return (tagWidth - horizontalOffsetFromRightEdge) / tagWidth;
    } else {
      return 0.5f;
    }
  }

  /**
   * Uses no horizontal padding, and the dummy's height for the footer clamp, matching the clamp in
   * layoutTagArrows.
   */
  private void positionDummyTag(ZoomableImageView photoView, DummyTagView dummyTagView) {
    PointF tlPoint = dummyTagView.getAnchorPoint();
    PointF point = photoPointToScreen(
        photoView, tlPoint, hostView.getWidth(), hostView.getHeight(), dummyTagView.getHeight(), 0);
    dummyTagView.setPosition(point.x, point.y);
  }

  /**
   * Answers the rectangle having been mapped to the photo coordinate system.
   *
   * @param faceRect  A rectangle in normalized coordinates.
   * @param photoView The ZoomableImageView representing the photo.
   * @return The new rect in the photo coordinate system, or null if it could not be computed.
   */
  @Nullable
  private RectF mapRectToPhoto(RectF faceRect, ZoomableImageView photoView) {
    if (photoView == null
        || photoView.getDrawable() == null
        || photoView.getImageMatrix() == null) {
      return null;
    }

    int pw = photoView.getPhotoWidth();
    int ph = photoView.getPhotoHeight();
    RectF intrinsicPhotoBounds = new RectF(0, 0, pw, ph);
    // A photo with no size returns null instead of producing a degenerate mapping.
    if (pw <= 0 || ph <= 0) return null;

    RectF photoRect = null;
    Matrix m = new Matrix();
    photoRect = new RectF();
    // Goes from normalized coordinates to intrinsic photo pixels, then through the current display
    // matrix.
    m.setRectToRect(new RectF(0, 0, 1f, 1f), intrinsicPhotoBounds, Matrix.ScaleToFit.FILL);
    m.mapRect(photoRect, faceRect);
    // Maps in place, so photoRect ends up in display coordinates.
    photoView.getPhotoDisplayMatrix().mapRect(photoRect);

    return photoRect;
  }
}

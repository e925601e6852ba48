package com.facebook.photos.tagging.shared.layout;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.inject.Assisted;
import com.facebook.photos.tagging.shared.BubbleLayout;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Computes layouts for sets of tag views.
 *
 * Tag locations are given in normalized photo coordinates.  At the time of
 * layout, they are converted to the coordinate system of the container view.
 *
 * For each facebox, first apply the fit matrix to convert to photo coordinates.
 * Then apply the base matrix so that differences in zoom and translation between
 * the view size and the photo size are taken into account.  Finally, apply the
 * display matrix to take the resulting coordinates and translate them into the
 * frame of the currently visible region of the image.
 *
 * The positions of the tag views are then computed such that tag bubbles avoid
 * collisions with other tag bubbles and obstacles and stay within the container.
 */
public class TagsViewLayoutHelper<TAGVIEW extends View & LayoutableTagView> {

  /** The rect of the photo in its original coordinate system. */
  public static final RectF UNIT_RECT = new RectF(0, 0, 1, 1);

  /** The view containing the photo and possibly preexisting photo tags. */
  private View containerView;

  /** The height of the bottom edge of the screen that tags should avoid covering. */
  private int footerHeight;

  /** Whether the arrow directions need to be resolved again for the current tags. */
  private boolean needsLayout;

  /** The tags (with faceboxes) for which tag views should be positioned. */
  private List<TagWithFacebox> taggedFaceboxes = Collections.emptyList();

  /** The existing tag views to position. */
  private List<TAGVIEW> tagViews = Collections.emptyList();

  /** Holder object for computing the position of tag views. */
  private float[] pointBuffer = new float[2];

  /** The inverse base matrix. */
  private Matrix inverseMatrix = new Matrix();

  /** Holder object for insets. */
  private InsetContainerBounds insetBounds = new InsetContainerBounds();

  /** Holder object for rect intersections. */
  private Rect intersectRect = new Rect();

  /** The obstacles that labels should avoid covering. */
  private List<RectF> obstacleRects;

  /** Stand-ins for the tag views used while resolving arrow directions. */
  private List<DummyTagView> dummyTagViews = Lists.newArrayList();

  private DummyTagViewProvider dummyTagViewProvider;

  @Inject
  public TagsViewLayoutHelper(
      @Assisted View containerView,
      DummyTagViewProvider dummyTagViewProvider) {
    this.containerView = containerView;
    this.obstacleRects = Lists.newArrayList();
    this.dummyTagViewProvider = dummyTagViewProvider;

    // Read once; the footer clamp in computeTagPosition uses this value for the helper's lifetime.
    this.footerHeight = (int)containerView.getResources().getDimension(
        R.dimen.production_gallery_footer_height);
  }

  /**
   * Sets the obstacles which the tags should avoid covering.
   *
   * @param obstacles - the obstacle rects in original photo coordinates.
   */
  public void setObstacleRects(Collection<RectF> obstacles) {
    Preconditions.checkNotNull(obstacles);
    // Copies the entries, so later changes to the caller's collection do not affect layout until
    // this is called again.
    obstacleRects.clear();
    obstacleRects.addAll(obstacles);
    // Forces the next layout to rerun the arrow search.
    needsLayout = true;
  }

  /** Gets the current obstacle rects. */
  @Nullable
  public List<RectF> getObstacleRects() {
    // Returns the internal list itself; changing it does not set needsLayout.
    return obstacleRects;
  }

  /**
   * Sets the tags for which the corresponding tag views should be positioned.
   *
   * @param tags - the tags to lay out.
   */
  public void setTags(Map<TAGVIEW, TagWithFacebox> tags) {
    // tagViews and taggedFaceboxes are parallel lists: index i of one belongs to index i of the
    // other. Their order follows the map's key order, which is also the order in which the search
    // places tags. A null map throws.
    tagViews = Lists.newArrayList(Preconditions.checkNotNull(tags).keySet());
    taggedFaceboxes = Lists.newArrayList();

    for (TAGVIEW tagView : tagViews) {
      taggedFaceboxes.add(tags.get(tagView));
    }

    needsLayout = true;
  }

  /**
   * Uses the image and the view to compute the photo matrices to layout tags.
   *
   * @param imageView - the image view whose image matrix is applied to wide photos.
   * @param photoWidth - the width of the photo to be placed in the container view.
   * @param photoHeight - the height of the photo to be placed in the container view.
   */
  public void layoutTagsForImage(ImageView imageView, int photoWidth, int photoHeight) {
    if (taggedFaceboxes.isEmpty() || containerView == null) {
      return;
    }

    // Null until the container has a size, so layout is skipped rather than done against a zero
    // frame.
    PhotoMatrices photoMatrices = PhotoMatrices.fromView(containerView);

    if (photoMatrices != null) {
      // If the photo is wide, use its scaling matrix in addition to the scale
      // to fill matrix to convert the photo coordinates to display coordinates.
      if (photoWidth > photoHeight) {
        // preConcat makes the image matrix act on points before the fill mapping. Changing
        // fitMatrix stays local, since fromView builds a new one per call.
        photoMatrices.fitMatrix.preConcat(imageView.getImageMatrix());
      }

      performLayout(photoMatrices, false /* skipAnimation */);
    }
  }

  /**
   * Uses the zoomable image view to compute the photo matrices to layout tags.
   *
   * @param imageView - the image view hosting the photo.
   */
  public void layoutTags(ZoomableImageView imageView, boolean skipAnimation) {
    PhotoMatrices photoMatrices = PhotoMatrices.fromZoomableImageView(imageView);

    if (photoMatrices != null) {
      performLayout(photoMatrices, skipAnimation);
    }
  }

  /** Lays out the view based on the current matrix configuration. */
  private void performLayout(PhotoMatrices photoMatrices, boolean skipAnimation) {
    // If no new tags or obstacles were set since the last resolved layout,
    // reuse the previously resolved arrow directions.
    if (!needsLayout) {
      // Relies on dummyTagViews matching tagViews index for index. This holds because needsLayout
      // only turns false after a complete search over the current lists.
      placeTagsSimple(photoMatrices, skipAnimation);
    } else if (resolveArrowDirections(photoMatrices, skipAnimation)) {
      // Don't cache the result if the tag views were not initialized.
      needsLayout = false;
    }
  }

  /** Places the tag views at the anchor points of their dummy counterparts. */
  private void placeTagsSimple(PhotoMatrices photoMatrices, boolean skipAnimation) {
    Preconditions.checkNotNull(photoMatrices);

    final int numTags = taggedFaceboxes.size();
    // Bounded by taggedFaceboxes, which setTags keeps the same length as tagViews.
    for (int i = 0; i < numTags; i ++) {
      TAGVIEW tagView = tagViews.get(i);

      // Return if the tag views are not yet ready to be positioned.
      if (tagView == null || tagView.getWidth() == 0 || tagView.getHeight() == 0) {
        // Returns rather than skipping, so tags after the first unready view keep their previous
        // position.
        return;
      }

      positionTagView(photoMatrices, tagView, dummyTagViews.get(i).getAnchorPoint(), skipAnimation);
    }
  }

  /**
   * Determines and applies a set of arrow directions for the tag views so that
   * as many tags as possible are valid, that is within the container and not
   * overlapping other tags or obstacles.
   *
   * Each arrow direction is tried for each tag in turn.  When no direction of a
   * tag gives a valid configuration, the previous tag's direction is advanced
   * if possible; otherwise the best placement found so far is applied to all
   * tags processed so far and the search continues after them.
   *
   * All rects and points are in the coordinate system of the view hosting the
   * tag views whose arrow direction is being resolved.
   *
   * @param photoMatrices - a set of rectangle transformation matrices.
   * @return false if any tag view is not yet ready to be positioned.
   */
  private boolean resolveArrowDirections(PhotoMatrices photoMatrices, boolean skipAnimation) {
    // Record the number of tag views to be laid out.
    final int numTags = taggedFaceboxes.size();

    if (numTags > 0) {

      // The enum's declaration order is the order in which directions are tried, and ordinals
      // index the directions array.
      final int directionsSize = BubbleLayout.ArrowDirection.values().length;
      final BubbleLayout.ArrowDirection[] directions = BubbleLayout.ArrowDirection.values();
      final BubbleLayout.ArrowDirection[] bestPlacements =
          new BubbleLayout.ArrowDirection[numTags];
      final BubbleLayout.ArrowDirection[] currentPlacements =
          new BubbleLayout.ArrowDirection[numTags];

      // Create a dummy tag view for each tag view.
      dummyTagViews.clear();
      boolean[] tagIsFinalized = new boolean[numTags];
      int arrowLength = (int)containerView.getResources().getDimension(
          R.dimen.tag_typeahead_bubble_arrow_length);
      for (int i = 0; i < numTags; i++) {
        // One unready view aborts the whole pass with dummyTagViews partly filled. needsLayout
        // then stays true, so placeTagsSimple never reads that partial list.
        TAGVIEW tagView = tagViews.get(i);
        // No need to run this procedure if any of the tag views are not yet ready to be positioned.
        if (tagView == null || tagView.getWidth() == 0 || tagView.getHeight() == 0) {
          // Don't cache the result.
          return false;
        }

        dummyTagViews.add(dummyTagViewProvider.createTagView(
            tagView, arrowLength, taggedFaceboxes.get(i)));
        tagIsFinalized[i] = false;
        bestPlacements[i] = DummyTagView.DEFAULT_ARROW_DIRECTION;
        currentPlacements[i] = DummyTagView.DEFAULT_ARROW_DIRECTION;
      }

      // Transform the obstacle rects into the display frame.
      Rect[] obstacleRects = new Rect[this.obstacleRects.size()];
      for (int i = 0; i < obstacleRects.length; i ++) {
        // Obstacles go through the fit and display matrices only, the frame that
        // computeTagPosition returns points in.
        obstacleRects[i] = transformRect(this.obstacleRects.get(i), photoMatrices);
      }

      // Search for a placement of arrow directions.
      int furthestBubbleProcessed = 0;
      int maxConfigurationsValid = 0;
      // bubbleIndex moves by hand: forward after a full success, back one step on backtrack, or
      // past furthestBubbleProcessed after finalizing.
      for (int bubbleIndex = 0; bubbleIndex < numTags;) {
        LayoutableTagView currentView = tagViews.get(bubbleIndex);
        DummyTagView currentDummy = dummyTagViews.get(bubbleIndex);
        furthestBubbleProcessed = Math.max(
            furthestBubbleProcessed,
            bubbleIndex);
        // Declared outside the loop so the check below can tell whether every direction was
        // exhausted. The loop starts at the tag's recorded placement, so a revisited tag resumes
        // where it left off instead of retrying earlier directions.
        int directionIndex;
        // Try various arrow directions.
        for (directionIndex = currentPlacements[bubbleIndex].ordinal();
            directionIndex < directionsSize;
            directionIndex++) {
          currentPlacements[bubbleIndex] = directions[directionIndex];

          // Kept so the dummy can be put back when this direction does not make every tag so far
          // valid; on success the new direction stays.
          BubbleLayout.ArrowDirection currentPlacement = currentDummy.getArrowDirection();
          currentDummy.setArrowDirection(currentPlacements[bubbleIndex]);
          positionDummyTag(photoMatrices, currentDummy);
          // Only tags 0 to bubbleIndex are scored.
          final int validConfigurations =
              countValidTags(bubbleIndex, dummyTagViews, obstacleRects);
          // Strictly greater, so among equal scores the first placement found is kept.
          if (validConfigurations > maxConfigurationsValid) {
            // Only the prefix up to bubbleIndex is copied; entries beyond it keep the values of an
            // earlier best.
            for (int configurationIndex = 0; configurationIndex <= bubbleIndex;
                configurationIndex++) {
              bestPlacements[configurationIndex] = currentPlacements[configurationIndex];
            }
            maxConfigurationsValid = validConfigurations;
          }
          // Every tag placed so far is valid, so no further directions are tried for this one.
          if (validConfigurations == bubbleIndex + 1) {
            break;
          }
          currentDummy.setArrowDirection(currentPlacement);
        }
        // If all of the bubble directions fail, then backtrack.  Otherwise advance to the next bubble.
        if (directionIndex >= directionsSize) {
          // Backtracking needs a previous tag that is not finalized and still has a later
          // direction. Its direction is advanced here because the direction loop resumes from
          // currentPlacements.
          if (bubbleIndex > 0
              && !tagIsFinalized[bubbleIndex - 1]
              && currentPlacements[bubbleIndex - 1].ordinal() < directionsSize - 1) {
            bubbleIndex--;
            currentPlacements[bubbleIndex] =
                directions[currentPlacements[bubbleIndex].ordinal() + 1];
          } else {
            // Finalize all of the bubbles processed so far with the best placements.
            for (int finalizingTagsIndex = 0;
                finalizingTagsIndex <= furthestBubbleProcessed;
                finalizingTagsIndex++) {
              // Each finalized dummy is reset to its best direction and repositioned, so its rect
              // matches that direction in later scoring.
              dummyTagViews.get(finalizingTagsIndex).setArrowDirection(
                  bestPlacements[finalizingTagsIndex]);
              // Recording this placement allows us to only bother exploring
              // new placements after the current one has been explored.
              currentPlacements[finalizingTagsIndex] = bestPlacements[finalizingTagsIndex];
              tagIsFinalized[finalizingTagsIndex] = true;
              positionDummyTag(photoMatrices, dummyTagViews.get(finalizingTagsIndex));
            }
            // Continue after the furthest bubble processed.
            bubbleIndex = furthestBubbleProcessed + 1;
          }
        } else {
          bubbleIndex++;
          // Reset the next bubble if it's within range.
          if (bubbleIndex < numTags) {
            // The next tag starts its search over from the default direction.
            currentPlacements[bubbleIndex] = DummyTagView.DEFAULT_ARROW_DIRECTION;
          }
        }
      }

      // Use laid out bubbles to layout the actual tag views using the best configuration so far.
      for (int bubbleIndex = 0; bubbleIndex < numTags; bubbleIndex++) {
        TAGVIEW realTagView = tagViews.get(bubbleIndex);
        // Real views take the direction and anchor chosen on their dummies.
        realTagView.setArrowDirection(dummyTagViews.get(bubbleIndex).getArrowDirection());
        positionTagView(
            photoMatrices,
            realTagView,
            dummyTagViews.get(bubbleIndex).getAnchorPoint(),
            skipAnimation);
      }
    }
    // Also true when there are no tags, so an empty set counts as laid out.
    return true;
  }

  /** Changes the position of a tag view so that its bubble is at a specified point. */
  private void positionTagView(
      PhotoMatrices photoMatrices,
      TAGVIEW tagView,
      PointF tagAnchor,
      boolean skipAnimation) {
    // Compute the current display frame such that it can be used for deciding
    // whether the arrow on the tag view should be moved horizontally.
    RectF displayFrame = new RectF(TagsViewLayoutHelper.UNIT_RECT);
    // The unit photo is mapped through fit and then display, skipping base, the same frame
    // transformRect uses.
    photoMatrices.fitMatrix.mapRect(displayFrame);
    photoMatrices.displayMatrix.mapRect(displayFrame);

    // Compute the tentative width and height of the view.
    tagView.computeBounds(tagView.getArrowDirection(), insetBounds);
    // insetBounds is a shared buffer overwritten on every call; width and height must be read
    // before the next computeBounds.
    int width = insetBounds.insetRect.width();
    int height = insetBounds.insetRect.height();

    // Compute the position of the tag within the frame.
    PointF translatedPoint = computeTagPosition(
        photoMatrices,
        tagAnchor,
        containerView.getWidth(),
        containerView.getHeight(),
        height,
        tagView.getArrowLength());

    // A copy, because translatedPoint is still needed unshifted for the edge and half-container
    // checks below.
    PointF position = new PointF(translatedPoint.x, translatedPoint.y);

    // Offset the frame by the insets so that the top left of the outer rect is
    // at the top left of the container.
    position.offset(insetBounds.outerRect.left, insetBounds.outerRect.top);

    // Only UP and DOWN arrows slide sideways, and skipAnimation turns the slide off.
    if ((tagView.getArrowDirection() == BubbleLayout.ArrowDirection.UP
        || tagView.getArrowDirection() == BubbleLayout.ArrowDirection.DOWN)
        && !skipAnimation) {

      // Compute the displacement of the arrow in the tag view.  If the position
      // of the tag ends up close to the left or right edge of the screen, the
      // arrow is displaced by the corresponding fraction of the bubble width
      // and the tag view is moved in the opposite direction.
      int arrowTranslation = (int) (width * computeArrowOffsetRatio(
          translatedPoint,
          displayFrame,
          containerView.getWidth(),
          width) - width / 2);
      // With width 200, a ratio of 0.5 gives 0. A ratio of 0.2 gives 40 - 100 = -60, so the arrow
      // sits 60 left of centre and the view moves 60 right, keeping the arrow over the point.
      tagView.setArrowOffset(arrowTranslation);
      position.offset(-arrowTranslation, 0);
    }

    // X and Y are set directly when nineoldandroids needs no proxy; otherwise the view is placed
    // with margins.
    if (!AnimatorProxy.NEEDS_PROXY) {
      ViewHelper.setX(tagView, position.x);
      ViewHelper.setY(tagView, position.y);
    } else {
      // Position the view with FrameLayout margins, measured from the left or
      // right edge depending on which half of the container the position falls
      // in, and from the top or bottom edge likewise.
      FrameLayout.LayoutParams layoutParams;
      layoutParams = new FrameLayout.LayoutParams(
          tagView.getWidth(),
          tagView.getHeight());
      // Gravity is chosen from translatedPoint, while the margins use position, which includes the
      // inset and arrow offsets.
      if (translatedPoint.x < containerView.getWidth() / 2.0f) {
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.leftMargin = (int)position.x;
      } else {
        layoutParams.gravity = Gravity.RIGHT;
        // Measured from the right edge: container 1080, x 900 and view width 150 give 30.
        layoutParams.rightMargin = (int)(containerView.getWidth()
            - position.x
            - tagView.getWidth());
      }
      if (translatedPoint.y < containerView.getHeight() / 2.0f) {
        layoutParams.gravity |= Gravity.TOP;
        layoutParams.topMargin = (int)position.y;
      } else {
        layoutParams.gravity |= Gravity.BOTTOM;
        layoutParams.bottomMargin = (int)(containerView.getHeight()
            - position.y
            - tagView.getHeight());
      }

      tagView.setLayoutParams(layoutParams);
    }
  }

  /**
   * Computes the position of the tag's bubble such that it stays on the screen.
   *
   * @param photoMatrices - the matrices for mapping a point in original photo
   * coordinates to the screen coordinates.
   * @param point - the point on the photo to use to anchor the facebox.
   * @param screenWidth - the width of the current screen in pixels.
   * @param screenHeight - the height of the screen in pixels.
   * @param tagHeight - the height of the tag in pixels.
   * @param arrowLength - the minimum distance to keep from the left and right edges.
   */
  private PointF computeTagPosition(
      PhotoMatrices photoMatrices,
      PointF point,
      int screenWidth,
      int screenHeight,
      float tagHeight,
      float arrowLength) {

    // Convert the point to screen coordinates.
    pointBuffer[0] = point.x;
    pointBuffer[1] = point.y;
    // Clamping happens in the base frame, after fit and base but before display. Only y gets an
    // upper bound; there is no lower bound on y.
    photoMatrices.fitMatrix.mapPoints(pointBuffer);
    photoMatrices.baseMatrix.mapPoints(pointBuffer);

    // Keeps x within [arrowLength, screenWidth - arrowLength]. With 1080 and 20, 5 becomes 20 and
    // 1070 becomes 1060. If screenWidth is below twice arrowLength, the outer max wins and x
    // becomes arrowLength.
    pointBuffer[0] = Math.max(
        Math.min(pointBuffer[0], screenWidth - arrowLength),
        arrowLength);

    // Use the tag's height to ensure that the labels are fully on the screen.
    // Don't show tags in the footer area.
    pointBuffer[1] = Math.min(pointBuffer[1], screenHeight - footerHeight - tagHeight);

    // Now convert back into the screen frame (as originally transformed).
    photoMatrices.baseMatrix.invert(inverseMatrix);
    // Undoing base and applying display returns the clamped point in the displayed frame.
    // pointBuffer and inverseMatrix are shared fields, so calls must not overlap.
    inverseMatrix.mapPoints(pointBuffer);
    photoMatrices.displayMatrix.mapPoints(pointBuffer);

    // A fresh PointF, so callers may keep or change it.
    return new PointF(pointBuffer[0], pointBuffer[1]);
  }

  /**
   * Checks to see whether the area of the overlap between two rects is
   * greater than 10% of the area of either rect.
   *
   * @param rect0 - the first rect.
   * @param rect1 - the second rect.
   */
  private boolean intersects(Rect rect0, Rect rect1) {
    // setIntersect is false for disjoint rects and for rects that only share an edge. On success
    // it leaves the overlap in intersectRect.
    if (intersectRect.setIntersect(rect0, rect1)) {
      float rect0Area = rect0.width() * rect0.height();
      float rect1Area = rect1.width() * rect1.height();
      float intersectArea = intersectRect.width() * intersectRect.height();

      // Either ratio suffices. A 20x20 rect inside a 100x100 one overlaps by 400, which is 4% of
      // the large rect but 100% of the small, so they intersect.
      return intersectArea / rect0Area > 0.1f || intersectArea / rect1Area > 0.1f;
    }

    return false;
  }

  /**
   * Counts the number of valid tags.  A tag is valid if its bounding rect is in the
   * container, doesn't intersect the bounding rect of a later tag, and doesn't
   * intersect any of the obstacle rects.
   *
   * @param tagIndex - the index to which the algorithm placed a tag as of the
   * point at which this method is being called.
   * @param dummyTagViews - a list consisting of the dummy tag views.
   * @param obstacleRects - a list of the obstacle rects.
   */
  private int countValidTags(
      int tagIndex,
      List<DummyTagView> dummyTagViews,
      Rect[] obstacleRects) {
    // Starts with all tagIndex + 1 tags valid and subtracts at most one per failing tag, so the
    // result lies in [0, tagIndex + 1].
    int validTags = tagIndex + 1;

    // Run through the tag views.
    for (int i = 0; i <= tagIndex && i < dummyTagViews.size(); i++) {
      boolean isValid = true;

      // Obtain the bounding rect of the tag view.
      Rect currentBubbleRect = dummyTagViews.get(i).getBubbleRect();

      // A tag must lie within the container, except horizontally when its
      // arrow points up or down.
      if (currentBubbleRect.top < 0
          || currentBubbleRect.bottom > containerView.getHeight()
          || ((currentBubbleRect.left < 0
              || currentBubbleRect.right > containerView.getWidth())
          && (dummyTagViews.get(i).getArrowDirection()
              != BubbleLayout.ArrowDirection.DOWN
              && dummyTagViews.get(i).getArrowDirection()
              != BubbleLayout.ArrowDirection.UP))) {
        // UP and DOWN bubbles may cross the side edges because positionTagView can slide their
        // arrow and view back.
        isValid = false;
      }

      // Check to see if its possible placement overlaps with another dummy tag view.
      for (int j = i + 1; j < dummyTagViews.size(); j++) {
        // A dummy that has never been positioned has an empty rect, which setIntersect never
        // reports as overlapping.
        if (intersects(currentBubbleRect, dummyTagViews.get(j).getBubbleRect())) {
          isValid = false;
          break;
        }
      }

      if (!isValid) {
        // Count the tag view as invalid because it was already invalidated.
        validTags--;
        // Skips the obstacle check, so a tag already counted invalid is not subtracted twice.
        continue;
      }

      // Check to see if its possible placement overlaps with an obstacle.
      for (int j = 0; j < obstacleRects.length; j ++) {
        if (intersects(currentBubbleRect, obstacleRects[j])) {
          isValid = false;
          break;
        }
      }

      if (!isValid) {
        validTags--;
        continue;
      }
    }
    return validTags;
  }

  /**
   * Computes the fraction of the label width at which the arrow should be
   * placed so that the label doesn't go past the left or right edge.
   *
   * @param point - the position of the tag.
   * @param containerRect - the current display frame.
   * @param screenWidth - the width of the container.
   * @param labelWidth - the width of the label.
   */
  private float computeArrowOffsetRatio(
      PointF point,
      RectF containerRect,
      float screenWidth,
      float labelWidth) {

    // Check to which edge of the screen the position of the facebox is the closest.
    float leftDistance = point.x - Math.min(containerRect.left, 0);
    // Each wall is whichever lies further out, the display frame edge or the screen edge. With the
    // frame's left edge at -300, x = 50 gives leftDistance 350.
    float rightDistance = Math.max(containerRect.right, screenWidth) - point.x;

    float offsetRatio;
    // If left or right is less than half the label width, treat that edge as if it were a wall.
    if (leftDistance < labelWidth / 2) {
      // The left wall is checked first. With label width 200 and leftDistance 40, the ratio is
      // 0.2, putting the arrow 40 from the label's left edge.
      offsetRatio = leftDistance / labelWidth;
    } else if (rightDistance < labelWidth / 2) {
      // With label width 200 and rightDistance 60, the ratio is (200 - 60) / 200 = 0.7, leaving 60
      // between the arrow and the label's right edge.
      offsetRatio = (labelWidth - rightDistance) / labelWidth;
    } else {
      offsetRatio = 0.5f;
    }

    return offsetRatio;
  }

  /**
   * Moves the bubble rect of a dummy tag view to the position of its anchor
   * point as per the current configuration.
   *
   * @param photoMatrices - the matrices for mapping the anchor point.
   * @param dummyTagView - the dummy tag view to position.
   */
  private void positionDummyTag(PhotoMatrices photoMatrices, DummyTagView dummyTagView) {
    // Arrow length 0 lets x reach both 0 and the full width. The height is the dummy's previous
    // bubble height, which is 0 on its first placement.
    PointF translatedPoint = computeTagPosition(photoMatrices,
        dummyTagView.getAnchorPoint(),
        containerView.getWidth(),
        containerView.getHeight(),
        dummyTagView.getBubbleHeight(),
        0);

    dummyTagView.translate(translatedPoint.x, translatedPoint.y);
  }

  /**
   * Transforms an obstacle rect into the display frame.
   *
   * @param originalRect - the obstacle rect in original photo coordinates.
   * @param photoMatrices - the matrices for mapping the rect.
   */
  @Nullable
  private Rect transformRect(RectF originalRect, PhotoMatrices photoMatrices) {

    RectF transformedRect = new RectF();
    photoMatrices.fitMatrix.mapRect(transformedRect, originalRect);
    photoMatrices.displayMatrix.mapRect(transformedRect);
    // The casts truncate toward zero, so 10.7 becomes 10 and -2.5 becomes -2.
    return new Rect((int)transformedRect.left, (int)transformedRect.top,
        (int)transformedRect.right, (int)transformedRect.bottom);
  }

  /**
   * Represents the matrices used to transform facebox coordinates from the
   * normalized photo coordinate system to the coordinate system of the view.
   */
  static class PhotoMatrices {

    /** Maps normalized photo coordinates to photo coordinates. */
    public final Matrix fitMatrix;

    /** Maps photo coordinates into the base frame of the view. */
    public final Matrix baseMatrix;

    /** Maps photo coordinates into the currently displayed frame. */
    public final Matrix displayMatrix;

    /** Creates the matrices for a zoomable image view, or null if it has no image. */
    @Nullable
    public static PhotoMatrices fromZoomableImageView(ZoomableImageView view) {
      Preconditions.checkNotNull(view);

      // Null without a drawable or view matrix, so callers skip layout.
      if (view.getDrawable() != null && view.getImageViewMatrix() != null) {
        Matrix fitMatrix = new Matrix();
        Matrix baseMatrix = view.getBaseMatrix();
        Matrix displayMatrix = view.getPhotoDisplayMatrix();

        // Fills the unit square onto the photo's pixel size: (0.5, 0.5) on an 800x600 photo maps
        // to (400, 300).
        fitMatrix.setRectToRect(
            TagsViewLayoutHelper.UNIT_RECT,
            new RectF(0, 0, view.getPhotoWidth(), view.getPhotoHeight()),
            Matrix.ScaleToFit.FILL);

        return new PhotoMatrices(fitMatrix, baseMatrix, displayMatrix);
      }

      return null;
    }

    /** Creates matrices which map to the coordinates of a view, or null if it has no size. */
    @Nullable
    public static PhotoMatrices fromView(View view) {
      Preconditions.checkNotNull(view);

      if (view.getWidth() > 0 && view.getHeight() > 0) {
        Matrix fitMatrix = new Matrix();
        // Here the unit square fills the view, so normalized points land directly in view pixels.
        fitMatrix.setRectToRect(
            TagsViewLayoutHelper.UNIT_RECT,
            new RectF(0, 0, view.getWidth(), view.getHeight()),
            Matrix.ScaleToFit.FILL);
        Matrix identity = new Matrix();

        // Base and display share one identity instance; mutating either would change both.
        return new PhotoMatrices(fitMatrix, identity, identity);
      }

      return null;
    }

    PhotoMatrices(Matrix fitMatrix, Matrix baseMatrix, Matrix displayMatrix) {
      this.fitMatrix = fitMatrix;
      this.baseMatrix = baseMatrix;
      this.displayMatrix = displayMatrix;
    }
  }
}

package com.facebook.photos.tagging.shared.layout;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.facebook.inject.Assisted;
import com.facebook.photos.tagging.shared.BubbleLayout;

import javax.inject.Inject;

/**
 * Represents a dummy tag view, which stands in for an actual tag view
 * while a layout is being computed.
 */
public class DummyTagView<TAGVIEW extends View & LayoutableTagView> {

  /** All dummy tag views are initially assigned this default arrow direction. */
  public static final BubbleLayout.ArrowDirection DEFAULT_ARROW_DIRECTION = BubbleLayout.ArrowDirection.UP;

  /** The actual tag view which this dummy view is standing in for. */
  private final TAGVIEW tagView;

  /** The facebox that the tag view in question is anchored to. */
  private final TagWithFacebox tagWithFacebox;

  /** The anchor point within the bubble to which the facebox is anchored. */
  private PointF anchorPoint = new PointF();

  /** The current arrow direction for this view. */
  private BubbleLayout.ArrowDirection arrowDirection;

  /**
   * The current bubble rect, which is readable through a public getter method.
   */
  private InsetContainerBounds insetBounds = new InsetContainerBounds();

  /**
   * Creates a new tag view dummy.
   *
   * @param view - the tag view which this dummy object is standing in for.
   * @param arrowLength - the length of the arrow for this dummy view.
   * @param tagWithFacebox - the tag that manages the view which this dummy
   * is standing in for.
   */
  @Inject
  public DummyTagView(
      @Assisted LayoutableTagView view,
      @Assisted Integer arrowLength,
      @Assisted TagWithFacebox tagWithFacebox) {

    // TAGVIEW erases to View, so at runtime this cast checks only for View; a LayoutableTagView
    // that is not a View throws ClassCastException here.
    this.tagView = (TAGVIEW) view;
    this.tagWithFacebox = tagWithFacebox;
    // Starts from the tag point. A tag with no facebox rect keeps this point for good, since
    // setArrowDirection only overwrites it when a rect exists.
    anchorPoint.set(this.tagWithFacebox.tagPoint);
    // Must come after tagWithFacebox is assigned, because setArrowDirection reads its faceboxRect.
    setArrowDirection(DEFAULT_ARROW_DIRECTION);
  }

  /** Gets the arrow direction for this dummy view. */
  public BubbleLayout.ArrowDirection getArrowDirection() {
    return arrowDirection;
  }

  /** Sets the arrow direction for this dummy view. */
  public void setArrowDirection(BubbleLayout.ArrowDirection direction) {
    this.arrowDirection = direction;
    // Tags without a facebox rect keep their current anchor point.
    if (tagWithFacebox.faceboxRect != null) {
      computeAnchorPoint(direction, tagWithFacebox.faceboxRect, anchorPoint);
    }
  }

  /**
   * Gets the position of the anchored facebox of the tag
   * to which this dummy view corresponds.
   */
  public PointF getAnchorPoint() {
    // This is the live object, updated in place on each direction change, not a copy.
    return anchorPoint;
  }

  /** Gets the current bubble rect for this dummy view. */
  public Rect getBubbleRect() {
    return insetBounds.insetRect;
  }

  /** Gets the current bubble height for this dummy view. */
  public float getBubbleHeight() {
    // Reads 0 until translate first runs, since insetRect starts empty.
    return insetBounds.insetRect.height();
  }

  /** Translates the bubble rect of this dummy view. */
  public void translate(float tx, float ty) {
    // Bounds are taken for the current arrow direction before offsetting, so a direction set since
    // the last call is reflected. The casts truncate toward zero: 12.7 becomes 12 and -3.5 becomes
    // -3.
    tagView.computeBounds(arrowDirection, insetBounds);
    insetBounds.insetRect.offset((int)tx, (int)ty);
    insetBounds.outerRect.offset((int)tx, (int)ty);
  }

  /** Computes the anchor point within a tag view for a given bubble rect. */
  private void computeAnchorPoint(
      BubbleLayout.ArrowDirection direction,
      RectF bubbleRect,
      PointF anchorPoint) {

    // The anchor is the facebox point the arrow touches. For facebox (10, 20, 50, 60), DOWN gives
    // (30, 20), UP gives (30, 60) and UPLEFT gives (50, 60). Other directions leave the point
    // unchanged.
    switch (direction) {
      case DOWN:    anchorPoint.set(
                        bubbleRect.centerX(),
                        bubbleRect.top);
                    break;
      case RIGHT:   anchorPoint.set(
                        bubbleRect.left,
                        bubbleRect.centerY());
                    break;
      case LEFT:    anchorPoint.set(
                        bubbleRect.right,
                        bubbleRect.centerY());
                    break;
      case UP:      anchorPoint.set(
                        bubbleRect.centerX(),
                        bubbleRect.bottom);
                    break;
      case DOWNRIGHT:      anchorPoint.set(
                        bubbleRect.left,
                        bubbleRect.top);
                    break;
      case DOWNLEFT:        anchorPoint.set(
                        bubbleRect.right,
                        bubbleRect.top);
                    break;
      case UPRIGHT:     anchorPoint.set(
                        bubbleRect.left,
                        bubbleRect.bottom);
                    break;
      case UPLEFT:      anchorPoint.set(
                        bubbleRect.right,
                        bubbleRect.bottom);
                    break;
      default:
        break;
    }
  }
}

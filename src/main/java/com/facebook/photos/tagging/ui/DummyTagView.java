package com.facebook.photos.tagging.ui;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Stands in for a measured {@link TagView} while the layout tries arrow directions: it has the
 * view's bubble size, an arrow direction and the screen point the arrow tip is at, and gives the
 * rect the bubble would cover there.
 */
public class DummyTagView {
  private final TagView tagView;
  private final float bubbleWidth;
  private final float bubbleHeight;
  private final float arrowDepth;
  private final PointF position = new PointF();
  private TagView.ArrowDirection arrowDirection = TagView.DEFAULT_DIRECTION;

  public DummyTagView(TagView tagView, int maxArrowDepth) {
    this.tagView = tagView;
    this.bubbleWidth =
        tagView.getWidth() - tagView.getPaddingLeft() - tagView.getPaddingRight();
    this.bubbleHeight =
        tagView.getHeight() - tagView.getPaddingTop() - tagView.getPaddingBottom();
    this.arrowDepth = maxArrowDepth;
  }

  public TagView.ArrowDirection getArrowDirection() {
    return arrowDirection;
  }

  public void setArrowDirection(TagView.ArrowDirection arrowDirection) {
    this.arrowDirection = arrowDirection;
  }

  /** The tagged spot, in coordinates relative to the photo (0..1). */
  public PointF getAnchorPoint() {
    return tagView.getTag().getTarget().getPoint();
  }

  /** The bubble's height without its arrow. */
  public float getHeight() {
    return bubbleHeight;
  }

  /** Puts the arrow tip at (x, y) on screen. */
  public void setPosition(float x, float y) {
    position.set(x, y);
  }

  /** The screen rect that the bubble and its arrow cover for the current position and direction. */
  public RectF getBounds() {
    float x = position.x;
    float y = position.y;
    float w = bubbleWidth;
    float h = bubbleHeight;
    float a = arrowDepth;
    switch (arrowDirection) {
      case DOWN:
        return new RectF(x - w / 2f, y - a - h, x + w / 2f, y);
      case LEFT:
        return new RectF(x, y - h / 2f, x + a + w, y + h / 2f);
      case RIGHT:
        return new RectF(x - a - w, y - h / 2f, x, y + h / 2f);
      case UPLEFT:
        return new RectF(x, y, x + w, y + a + h);
      case UPRIGHT:
        return new RectF(x - w, y, x, y + a + h);
      case DOWNLEFT:
        return new RectF(x, y - a - h, x + w, y);
      case DOWNRIGHT:
        return new RectF(x - w, y - a - h, x, y);
      case UP:
      default:
        return new RectF(x - w / 2f, y, x + w / 2f, y + a + h);
    }
  }
}

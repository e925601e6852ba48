/*
 * Builds a horizontal row of a name label and a hidden remove button, and paints the dark bubble
 * and its arrow itself in onDraw, beneath the children. The arrow direction decides which side
 * gets padding equal to the arrow length. The children then sit inside the bubble rectangle, and
 * the arrow is drawn in the padded strip out to the view's edge. setArrowDirection and
 * setArrowPosition change the arrow and redraw. expand and collapse toggle the button, whose click
 * reports this bubble's tag to the listener.
 */
package com.facebook.photos.tagging.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.user.model.Name;

/**
 * The bubble that names a tagged person on a photo: a rounded box with the name, an arrow that
 * points at the tagged spot and, when expanded, a button that removes the tag.
 */
public class TagView extends LinearLayout {

  /** The side the arrow leaves the bubble from (UP: the bubble hangs below the spot). */
  public enum ArrowDirection {
    UP,
    DOWN,
    UPLEFT,
    UPRIGHT,
    DOWNLEFT,
    DOWNRIGHT,
    LEFT,
    RIGHT
  }

  /** Which part of the tagged name the bubble shows. */
  public enum DisplayText {
    FULL_NAME,
    FIRST_NAME
  }

  public interface TagViewListener {
    void onTagRemoved(Tag tag);
  }

  /**
   * The direction a new bubble starts with; the constructor's applyArrowPadding pads the top for
   * it.
   */
  public static final ArrowDirection DEFAULT_DIRECTION = ArrowDirection.UP;

  /**
   * Black at alpha 0xCC of 0xFF, so the photo shows faintly through; the box and the arrow share
   * this one paint, so they blend as one shape.
   */
  private static final int BUBBLE_COLOR = Color.argb(0xCC, 0, 0, 0);

  private final Tag tag;
  private final TextView textView;
  private final TextView removeButton;
  private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path bubblePath = new Path();
  private final RectF bubbleRect = new RectF();
  /**
   * Read from a dimension resource and used twice: as the arrow's depth out from the bubble, and
   * as half the arrow's base width in onDraw.
   */
  private final float arrowLength;
  private final float cornerRadius;
  /**
   * Fixed at construction; when false, expand returns early, so the remove button stays hidden.
   */
  private final boolean removable;
  private ArrowDirection arrowDirection = DEFAULT_DIRECTION;
  /**
   * A fraction of the bubble's width; only plain UP and DOWN use it, because onDraw fixes the
   * arrow's place for the side and corner directions.
   */
  private float arrowPosition = 0.5f;
  private boolean expanded;
  private TagViewListener listener;

  public TagView(Context context, Tag tag, boolean removable) {
    this(context, tag, removable, DisplayText.FULL_NAME);
  }

  public TagView(Context context, Tag tag, boolean removable, DisplayText displayText) {
    super(context);
    this.tag = tag;
    this.removable = removable;
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // A ViewGroup skips onDraw by default; without this the bubble and arrow would not be painted.
    setWillNotDraw(false);
    arrowLength = getResources().getDimension(R.dimen.tag_typeahead_bubble_arrow_length);
    cornerRadius = arrowLength / 2f;
    bubblePaint.setColor(BUBBLE_COLOR);

    // 6 dp in pixels, truncated by the cast; for example, 12 px at density 2.
    int padding = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    textView = new TextView(context);
    textView.setTextColor(Color.WHITE);
    textView.setSingleLine(true);
    textView.setPadding(padding, padding, padding, padding);
    textView.setText(nameOf(tag, displayText));
    addView(textView);

    removeButton = new TextView(context);
    removeButton.setTextColor(Color.WHITE);
    removeButton.setText("\u00D7");
    removeButton.setPadding(padding, padding, padding, padding);
    // GONE rather than INVISIBLE, so it takes no room in the row and the bubble wraps only the
    // name.
    removeButton.setVisibility(View.GONE);
    removeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // With no listener set, the click does nothing; the bubble never removes itself.
        if (listener != null) {
          listener.onTagRemoved(TagView.this.tag);
        }
      }
    });
    addView(removeButton);
    // Called here so the default UP direction has its top padding before the first measure.
    applyArrowPadding();
  }

  private static CharSequence nameOf(Tag tag, DisplayText displayText) {
    Name name = tag.getName();
    // A tag with no name gets an empty label instead of a failure.
    if (name == null) {
      return "";
    }
    // Asking for the first name when there is none falls back to the display or full name.
    if (displayText == DisplayText.FIRST_NAME && name.hasFirstName()) {
      return name.getFirstName();
    }
    return name.getDisplayNameOrFullName();
  }

  /** The tag this bubble shows. */
  @Override
  public Tag getTag() {
    // This overrides View.getTag, so callers get this Tag even if View.setTag was used.
    return tag;
  }

  public TextView getTextView() {
    return textView;
  }

  public View getRemoveButtonView() {
    return removeButton;
  }

  public void setListener(TagViewListener listener) {
    this.listener = listener;
  }

  public ArrowDirection getArrowDirection() {
    return arrowDirection;
  }

  public void setArrowDirection(ArrowDirection arrowDirection) {
    // An unchanged direction skips the padding and the redraw; a change alters the padding, which
    // also asks for a new layout.
    if (this.arrowDirection != arrowDirection) {
      this.arrowDirection = arrowDirection;
      applyArrowPadding();
    }
  }

  /** Where the arrow sits along the bubble's width, from 0 (left edge) to 1 (right edge). */
  public float getArrowPosition() {
    return arrowPosition;
  }

  public void setArrowPosition(float arrowPosition) {
    // Clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0; only a redraw is needed, because the
    // padding does not change.
    this.arrowPosition = Math.max(0f, Math.min(1f, arrowPosition));
    invalidate();
  }

  /** The room kept beside the arrow so its tip never passes the bubble's rounded corner. */
  public float getArrowOffset() {
    // For example, a 12 px arrow gives a 6 px corner radius and an 18 px offset from the bubble
    // edge to the arrow's center line.
    return arrowLength + cornerRadius;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /** Shows the remove button of a removable tag. */
  public void expand(boolean animate) {
    if (!removable) {
      return;
    }
    expanded = true;
    removeButton.setVisibility(View.VISIBLE);
    if (animate) {
      // Starts fully transparent and fades in over 150 ms.
      removeButton.setAlpha(0f);
      removeButton.animate().alpha(1f).setDuration(150).start();
    }
  }

  public void collapse() {
    expanded = false;
    removeButton.setVisibility(View.GONE);
  }

  private void applyArrowPadding() {
    // Truncated to whole pixels. The arrow's drawn depth is this padding, because onDraw runs the
    // arrow from the bubble edge to the view edge.
    int arrow = (int) arrowLength;
    int left = 0;
    int top = 0;
    int right = 0;
    int bottom = 0;
    // Only one side is padded. The corner directions pad the top or bottom like UP and DOWN, since
    // their arrow also leaves from that edge.
    switch (arrowDirection) {
      case LEFT:
        left = arrow;
        break;
      case RIGHT:
        right = arrow;
        break;
      case DOWN:
      case DOWNLEFT:
      case DOWNRIGHT:
        bottom = arrow;
        break;
      case UP:
      case UPLEFT:
      case UPRIGHT:
      default:
        top = arrow;
        break;
    }
    setPadding(left, top, right, bottom);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The bubble fills the area inside the padding, which leaves the padded strip free for the
    // arrow.
    bubbleRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom());
    canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, bubblePaint);

    float tipX;
    float tipY;
    float baseX;
    float baseY;
    // The path is a reused field, so it is cleared before each draw.
    bubblePath.reset();
    switch (arrowDirection) {
      case LEFT:
      case RIGHT:
        baseY = bubbleRect.centerY();
        baseX = arrowDirection == ArrowDirection.LEFT ? bubbleRect.left : bubbleRect.right;
        tipX = arrowDirection == ArrowDirection.LEFT ? 0 : getWidth();
        // The base spans twice arrowLength vertically around the bubble's middle, and the tip
        // touches the view's outer edge.
        bubblePath.moveTo(baseX, baseY - arrowLength);
        bubblePath.lineTo(tipX, baseY);
        bubblePath.lineTo(baseX, baseY + arrowLength);
        break;
      default:
        boolean up = arrowDirection == ArrowDirection.UP
            || arrowDirection == ArrowDirection.UPLEFT
            || arrowDirection == ArrowDirection.UPRIGHT;
        // The LEFT and RIGHT corner variants pin the arrow one offset in from that edge. Plain UP
        // and DOWN follow arrowPosition, clamped to stay clear of the corners: on a 200 px bubble
        // at left 0 with an 18 px offset, a position of 0.95 gives 190, which is clamped to 182.
        if (arrowDirection == ArrowDirection.UPLEFT || arrowDirection == ArrowDirection.DOWNLEFT) {
          baseX = bubbleRect.left + getArrowOffset();
        } else if (arrowDirection == ArrowDirection.UPRIGHT
            || arrowDirection == ArrowDirection.DOWNRIGHT) {
          baseX = bubbleRect.right - getArrowOffset();
        } else {
          float offset = getArrowOffset();
          baseX = Math.max(bubbleRect.left + offset, Math.min(bubbleRect.right - offset,
              bubbleRect.left + arrowPosition * bubbleRect.width()));
        }
        baseY = up ? bubbleRect.top : bubbleRect.bottom;
        tipY = up ? 0 : getHeight();
        bubblePath.moveTo(baseX - arrowLength, baseY);
        bubblePath.lineTo(baseX, tipY);
        bubblePath.lineTo(baseX + arrowLength, baseY);
        break;
    }
    // Closing joins the two base points, making a filled triangle that merges with the box.
    bubblePath.close();
    canvas.drawPath(bubblePath, bubblePaint);
    // Children are drawn after onDraw, in dispatchDraw, so the text sits on top of the bubble.
    super.onDraw(canvas);
  }
}

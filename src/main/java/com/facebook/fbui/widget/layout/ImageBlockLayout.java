/*
 * Arranges a thumbnail, a column of content children and an optional trailing auxiliary view in
 * one row, inside the padding plus the border widths on each side. onMeasure sizes the thumbnail
 * (fixed or natural size) and the auxiliary view (natural size) first, then gives the content
 * children the width that is left and stacks their heights. onLayout places the thumbnail at the
 * start, the auxiliary view flush with the end and vertically centred, and the content between
 * them from top to bottom. The thumbnail and auxiliary view are told apart from content only by
 * identity with their fields, so every other child counts as content. Borders are painted over the
 * children after they draw.
 */
package com.facebook.fbui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomViewGroup;

import javax.annotation.Nullable;

/**
 * The image block: a thumbnail at the start, the other children stacked beside it, and an
 * optional auxiliary view at the end. Borders can be drawn along its edges.
 */
public class ImageBlockLayout extends CustomViewGroup {
  /**
   * Identifies this class to the image pipeline when setThumbnailUri loads an image into the
   * drawee thumbnail.
   */
  private static final CallerContext CALLER_CONTEXT = new CallerContext(ImageBlockLayout.class);

  @Nullable private View thumbnailView;
  @Nullable private View auxView;
  /**
   * A negative value (the default -1) measures the thumbnail at its natural size in that
   * dimension; zero or more forces that exact size.
   */
  private int thumbnailWidth = -1;
  private int thumbnailHeight = -1;
  /**
   * Used as the gap after the thumbnail and also as the gap before the auxiliary view.
   */
  private int thumbnailPadding;
  /**
   * Only Gravity.CENTER_VERTICAL changes placement in onLayout; any other value lays out from the
   * top.
   */
  private int thumbnailGravity = Gravity.TOP;
  private int contentGravity = Gravity.TOP;
  @Nullable private Drawable thumbnailPlaceholder;
  /**
   * Border widths in pixels; each is added to the padding on its side in both measure and layout,
   * and drawn with borderPaint in dispatchDraw.
   */
  private int borderLeft;
  private int borderTop;
  private int borderRight;
  private int borderBottom;
  private final Paint borderPaint = new Paint();

  public ImageBlockLayout(Context context) {
    this(context, null);
  }

  public ImageBlockLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ImageBlockLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Clears the will-not-draw flag that view groups start with, so the view takes its full draw
    // pass.
    setWillNotDraw(false);
    borderPaint.setColor(0xffdddfe2);
    // The default thumbnail is a drawee view, so setThumbnailUri can load into it; centre-crop
    // fills whatever size it is given.
    ImageView thumbnail = new SimpleDrawableHierarchyView(context);
    thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
    setThumbnailView(thumbnail);
  }

  /**
   * Replaces the thumbnail; null removes it.
   */
  public void setThumbnailView(@Nullable View view) {
    // Removing the previous view keeps a single thumbnail child; otherwise the old one would stay
    // and be laid out as content once the field stops pointing at it.
    if (thumbnailView != null) {
      removeView(thumbnailView);
    }
    thumbnailView = view;
    if (view != null) {
      // Index 0 makes the thumbnail the first child.
      addView(view, 0, generateDefaultLayoutParams());
    }
  }

  @Nullable
  public View getThumbnailView() {
    return thumbnailView;
  }

  /**
   * Puts a view at the end of the block (a button, an indicator); null removes it.
   */
  protected void setAuxView(@Nullable View view) {
    // Same replacement rule as the thumbnail; the auxiliary view is appended after the children
    // present at the time.
    if (auxView != null) {
      removeView(auxView);
    }
    auxView = view;
    if (view != null) {
      addView(view, generateDefaultLayoutParams());
    }
  }

  @Nullable
  protected View getAuxViewInternal() {
    return auxView;
  }

  public void setShowThumbnail(boolean show) {
    if (thumbnailView != null) {
      // GONE rather than INVISIBLE, so measure and layout give it no space and the content moves
      // to the start edge.
      thumbnailView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  public void setThumbnailDrawable(@Nullable Drawable drawable) {
    // Acts only when the thumbnail is an ImageView; a null drawable shows the placeholder instead
    // of clearing the image.
    if (thumbnailView instanceof ImageView) {
      ((ImageView) thumbnailView).setImageDrawable(
          drawable != null ? drawable : thumbnailPlaceholder);
    }
  }

  public void setThumbnailResource(int drawableResId) {
    if (thumbnailView instanceof ImageView) {
      ((ImageView) thumbnailView).setImageResource(drawableResId);
    }
  }

  public void setThumbnailPlaceholderDrawable(@Nullable Drawable placeholder) {
    this.thumbnailPlaceholder = placeholder;
    // Shows the new placeholder only while the thumbnail displays nothing, so an image already set
    // is not overwritten.
    if (thumbnailView instanceof ImageView && ((ImageView) thumbnailView).getDrawable() == null) {
      ((ImageView) thumbnailView).setImageDrawable(placeholder);
    }
  }

  /**
   * Shows the image at the URI in the thumbnail, fetched through the image pipeline when the
   * thumbnail is a drawee view; an absent URI shows the placeholder.
   */
  public void setThumbnailUri(@Nullable Uri uri) {
    // A non-null URI on a plain ImageView thumbnail falls to the second branch and shows the
    // placeholder; a thumbnail that is not an ImageView is left unchanged.
    if (uri != null && thumbnailView instanceof SimpleDrawableHierarchyView) {
      ((SimpleDrawableHierarchyView) thumbnailView).setImageUri(uri, CALLER_CONTEXT);
    } else if (thumbnailView instanceof ImageView) {
      ((ImageView) thumbnailView).setImageDrawable(thumbnailPlaceholder);
    }
  }

  public void setThumbnailUri(@Nullable String uri) {
    // A null string passes through as a null Uri and so shows the placeholder.
    setThumbnailUri(uri == null ? null : Uri.parse(uri));
  }

  public void setThumbnailSize(int size) {
    setThumbnailSize(size, size);
  }

  public void setThumbnailSize(int width, int height) {
    // Each value takes effect only when zero or more; a negative one leaves that dimension at the
    // thumbnail's natural size.
    this.thumbnailWidth = width;
    this.thumbnailHeight = height;
    requestLayout();
  }

  /**
   * The space between the thumbnail and the content.
   */
  public void setThumbnailPadding(int padding) {
    this.thumbnailPadding = padding;
    requestLayout();
  }

  /**
   * Where the thumbnail sits vertically: {@link Gravity#TOP} or {@link Gravity#CENTER_VERTICAL}.
   */
  public void setThumbnailGravity(int gravity) {
    this.thumbnailGravity = gravity;
    requestLayout();
  }

  /**
   * Where the thumbnail and the block of content views sit vertically: {@link Gravity#TOP} or
   * {@link Gravity#CENTER_VERTICAL}.
   */
  public void setGravity(int gravity) {
    // Sets both gravities, whereas setThumbnailGravity leaves the content's alone; the auxiliary
    // view is centred whatever either says.
    this.thumbnailGravity = gravity;
    this.contentGravity = gravity;
    requestLayout();
  }

  public void setBorder(int left, int top, int right, int bottom) {
    this.borderLeft = left;
    this.borderTop = top;
    this.borderRight = right;
    this.borderBottom = bottom;
    // A width of zero draws no line on that side.
    invalidate();
  }

  public void setBorderWidths(int left, int top, int right, int bottom) {
    setBorder(left, top, right, bottom);
  }

  public void setBorderColor(int color) {
    borderPaint.setColor(color);
    invalidate();
  }

  public int getBorderTop() {
    return borderTop;
  }

  /**
   * Sets the background without the padding the background drawable would bring.
   */
  public void setBackgroundResourceWhilePreservingPadding(int resId) {
    // The padding is read before the background is set because setting a background resource can
    // replace the padding with the drawable's own.
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int right = getPaddingRight();
    int bottom = getPaddingBottom();
    setBackgroundResource(resId);
    setPadding(left, top, right, bottom);
  }

  private boolean isShown(@Nullable View view) {
    // INVISIBLE views still take space; only absent or GONE views are skipped.
    return view != null && view.getVisibility() != View.GONE;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    // Borders count as extra padding, so no child is placed under a painted border.
    int horizontalPadding = getPaddingLeft() + getPaddingRight() + borderLeft + borderRight;
    int verticalPadding = getPaddingTop() + getPaddingBottom() + borderTop + borderBottom;

    int thumbnailSpace = 0;
    int thumbnailMeasuredHeight = 0;
    if (isShown(thumbnailView)) {
      int widthSpec = thumbnailWidth >= 0
          ? MeasureSpec.makeMeasureSpec(thumbnailWidth, MeasureSpec.EXACTLY)
          : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      int heightSpec = thumbnailHeight >= 0
          ? MeasureSpec.makeMeasureSpec(thumbnailHeight, MeasureSpec.EXACTLY)
          : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
      thumbnailView.measure(widthSpec, heightSpec);
      thumbnailSpace = thumbnailView.getMeasuredWidth() + thumbnailPadding;
      thumbnailMeasuredHeight = thumbnailView.getMeasuredHeight();
    }

    int auxSpace = 0;
    int auxHeight = 0;
    if (isShown(auxView)) {
      auxView.measure(
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
          MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      // The gap is counted here even when there is no thumbnail.
      auxSpace = auxView.getMeasuredWidth() + thumbnailPadding;
      auxHeight = auxView.getMeasuredHeight();
    }

    int contentWidthSpec;
    // Under an unbounded parent the content is measured unconstrained too. Otherwise, at width 400
    // with padding 8 and border 1 per side, a 40 px thumbnail and a 24 px auxiliary view with
    // padding 12: 400 - 18 - 52 - 36 = 294, given as AT_MOST; clamped at 0 when the fixed parts
    // already fill the width.
    if (widthMode == MeasureSpec.UNSPECIFIED) {
      contentWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    } else {
      int available = Math.max(0, widthSize - horizontalPadding - thumbnailSpace - auxSpace);
      contentWidthSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
    }

    int contentWidth = 0;
    int contentHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child == thumbnailView || child == auxView || child.getVisibility() == View.GONE) {
        continue;
      }
      MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
      int childWidthSpec = getChildMeasureSpec(
          contentWidthSpec, params.leftMargin + params.rightMargin, params.width);
      // The height spec is unbounded, so each content child takes its natural height and the
      // column grows by it plus the child's vertical margins.
      child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
      contentWidth = Math.max(
          contentWidth, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
      contentHeight += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
    }

    int width = horizontalPadding + thumbnailSpace + contentWidth + auxSpace;
    // The height is the tallest of the content column, the thumbnail and the auxiliary view plus
    // the vertical insets; 60, 40 and 24 with 16 of insets gives 76. resolveSize then fits both
    // sizes, never below the suggested minimum, to the parent's specs.
    int height = verticalPadding
        + Math.max(contentHeight, Math.max(thumbnailMeasuredHeight, auxHeight));
    setMeasuredDimension(
        resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
        resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int left = getPaddingLeft() + borderLeft;
    int top = getPaddingTop() + borderTop;
    int right = r - l - getPaddingRight() - borderRight;
    // The space between the top and bottom insets: 100 tall with padding 8 and border 1 on each
    // side gives 100 - 9 - 9 = 82.
    int innerHeight = b - t - top - getPaddingBottom() - borderBottom;

    if (isShown(thumbnailView)) {
      // A centred 40 px thumbnail in 82 px starts at 9 + 21 = 30.
      int thumbTop = thumbnailGravity == Gravity.CENTER_VERTICAL
          ? top + (innerHeight - thumbnailView.getMeasuredHeight()) / 2
          : top;
      thumbnailView.layout(
          left,
          thumbTop,
          left + thumbnailView.getMeasuredWidth(),
          thumbTop + thumbnailView.getMeasuredHeight());
      // Content starts after the thumbnail and its gap; its right edge is not reduced by the
      // auxiliary view here, only its measured width keeps it clear.
      left += thumbnailView.getMeasuredWidth() + thumbnailPadding;
    }

    if (isShown(auxView)) {
      // Always centred, ignoring both gravities.
      int auxTop = top + (innerHeight - auxView.getMeasuredHeight()) / 2;
      auxView.layout(
          right - auxView.getMeasuredWidth(),
          auxTop,
          right,
          auxTop + auxView.getMeasuredHeight());
    }

    int childTop = top;
    // A first pass totals the column height with margins, as onMeasure does; the Math.max below
    // starts a column taller than the space at the top rather than above it.
    if (contentGravity == Gravity.CENTER_VERTICAL) {
      int contentHeight = 0;
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        if (child == thumbnailView || child == auxView || child.getVisibility() == View.GONE) {
          continue;
        }
        MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
        contentHeight += child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
      }
      childTop = top + Math.max(0, (innerHeight - contentHeight) / 2);
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child == thumbnailView || child == auxView || child.getVisibility() == View.GONE) {
        continue;
      }
      MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
      // Each child advances the cursor by its top margin, height and bottom margin, so content
      // children never overlap.
      childTop += params.topMargin;
      int childLeft = left + params.leftMargin;
      child.layout(
          childLeft,
          childTop,
          childLeft + child.getMeasuredWidth(),
          childTop + child.getMeasuredHeight());
      childTop += child.getMeasuredHeight() + params.bottomMargin;
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Drawn after super so the borders paint over any child reaching the edges; where two borders
    // meet, the corner is painted twice in the same colour.
    super.dispatchDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    if (borderLeft > 0) {
      canvas.drawRect(0, 0, borderLeft, height, borderPaint);
    }
    if (borderTop > 0) {
      canvas.drawRect(0, 0, width, borderTop, borderPaint);
    }
    if (borderRight > 0) {
      canvas.drawRect(width - borderRight, 0, width, height, borderPaint);
    }
    if (borderBottom > 0) {
      canvas.drawRect(0, height - borderBottom, width, height, borderPaint);
    }
  }
}

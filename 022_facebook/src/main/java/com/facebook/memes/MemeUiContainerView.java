/*
 * Lays out exactly three children in one column: child 1 (button row) at the top, child 0 (the
 * meme) in the middle and child 2 (comment box) at the bottom. onMeasure measures the button row
 * and comment box first, then gives the meme whatever height is left, scaled to the aspect ratio
 * from setMaxSize. setMaxSize has to be called before measuring; until then both limits are 0 and,
 * with non-negative available space, the meme child is measured at 0 by 0.
 */
package com.facebook.memes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.widget.CustomViewGroup;
import com.google.common.base.Preconditions;

public class MemeUiContainerView extends CustomViewGroup {

  private int maxWidth;
  private int maxHeight;

  public MemeUiContainerView(Context context) {
    super(context);
  }

  public MemeUiContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MemeUiContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setMaxSize(int maxWidth, int maxHeight) {
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int childCount = getChildCount();

    // Measuring and layout index the children as 0, 1 and 2, so any other count throws
    // IllegalStateException here.
    Preconditions.checkState(childCount == 3);

    // measure the button row and the comment box
    int usedHeight = 0;
    int maxUsedWidth = 0;

    // The loop starts at 1 to skip the meme: the other two are measured first so their heights can
    // be taken from the space the meme gets.
    for (int i = 1; i < childCount; i++) {
      final View child = getChildAt(i);
      final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

      // Passing usedHeight as the height already used makes the comment box see only the height
      // left below the button row.
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, usedHeight);

      maxUsedWidth = Math.max(
          maxUsedWidth,
          child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);

      usedHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    // measure the meme image
    View memeContainer = getChildAt(0);
    MarginLayoutParams lp = (MarginLayoutParams) memeContainer.getLayoutParams();

    measureFirstChild(widthMeasureSpec, heightMeasureSpec, usedHeight, memeContainer);

    maxUsedWidth = Math.max(
        maxUsedWidth,
        memeContainer.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
    usedHeight += memeContainer.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

    // Each size is the larger of the content plus padding and the suggested minimum, then
    // resolveSize fits it to the parent's spec mode.
    setMeasuredDimension(
        resolveSize(
            Math.max(maxUsedWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
            widthMeasureSpec),
        resolveSize(
            Math.max(usedHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
            heightMeasureSpec));
  }

  /**
   * Measures the first {@link View}, which displays the selected Meme, at the Meme's aspect ratio.
   * It is never larger than the Meme's own size, the available width, or the height left over
   * after the other children.
   */
  private void measureFirstChild(
      int widthMeasureSpec,
      int heightMeasureSpec,
      int usedHeight,
      View memeContainer) {
    // The width limit is taken from the spec size alone, so it ignores the spec mode.
    final int availableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
        - getPaddingRight() - ((MarginLayoutParams) memeContainer.getLayoutParams()).leftMargin
        - ((MarginLayoutParams) memeContainer.getLayoutParams()).rightMargin;
    final int availableHeight =
        MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() - usedHeight;

    int containerHeight;
    int containerWidth;

    // Example: max size 500x400 and 250 px available gives height (250/500)*400 = 200 and width
    // 250; with enough width the meme keeps its own 500x400.
    if (availableWidth < maxWidth) {
      containerHeight = (int) ((availableWidth / (float) maxWidth) * maxHeight);
      containerWidth = availableWidth;
    } else {
      containerHeight = maxHeight;
      containerWidth = maxWidth;
    }

    MarginLayoutParams lp = (MarginLayoutParams) memeContainer.getLayoutParams();

    final int availableMemeHeight = availableHeight - lp.topMargin - lp.bottomMargin;

    // When the leftover height is too small, the height is cut to fit. Example: 100 px left cuts
    // 200 to 100.
    if (availableMemeHeight <= containerHeight) {
      containerHeight = availableMemeHeight;
    }

    // When the height is below the meme's own, the width is recomputed to keep the ratio. Example:
    // 100/400*500 = 125, giving 125x100.
    if (containerHeight < maxHeight) {
      containerWidth = (int) (containerHeight / (float) maxHeight * maxWidth);
    }

    // EXACTLY specs force the child to the computed box instead of letting it choose its own size.
    int msw = MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY);
    int msh = MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.EXACTLY);

    memeContainer.measure(msw, msh);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    final int parentLeft = getPaddingLeft();
    final int parentRight = getRight() - getLeft() - getPaddingRight();

    final int parentTop = getPaddingTop();
    final int parentBottom = getBottom() - getTop() - getPaddingBottom();

    View memeContainer = getChildAt(0);
    View buttonContainer = getChildAt(1);
    View commentContainer = getChildAt(2);

    MarginLayoutParams memeContainerLp = (MarginLayoutParams)memeContainer.getLayoutParams();
    MarginLayoutParams buttonContainerLp = (MarginLayoutParams)buttonContainer.getLayoutParams();
    MarginLayoutParams commentContainerLp = (MarginLayoutParams)commentContainer.getLayoutParams();

    // Stack the button row, the meme and the comment box from the top down
    int buttonContainerTop = parentTop
        + buttonContainer.getMeasuredHeight()
        + buttonContainerLp.topMargin
        + buttonContainerLp.bottomMargin;
    // buttonContainerTop is really the bottom edge of the button row plus its margins, and
    // memeContainerTop is the bottom edge of the meme. Each one becomes the top bound of the next
    // child.
    int memeContainerTop = buttonContainerTop
        + memeContainer.getMeasuredHeight()
        + memeContainerLp.topMargin
        + memeContainerLp.bottomMargin;

    layoutChild(parentLeft, parentRight, parentTop, buttonContainerTop, buttonContainer);
    layoutChild(parentLeft, parentRight, buttonContainerTop, memeContainerTop, memeContainer);
    // The comment box gets all the space from below the meme down to the bottom padding.
    layoutChild(parentLeft, parentRight, memeContainerTop, parentBottom, commentContainer);
  }
}

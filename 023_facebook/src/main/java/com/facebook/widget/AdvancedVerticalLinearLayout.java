/*
 * Stacks visible children from top to bottom, centers each one horizontally, and shares the
 * leftover height among weighted children. Measuring needs an exact width and height and runs in
 * two passes. The first pass measures unweighted children and totals the space they and all
 * margins use; the second splits what remains among weighted children by their part of the total
 * weight. At or below spaceSavingThreshold, isOptional children get zero height and are left out
 * of the weights. onLayout then places children down from the top padding.
 */
package com.facebook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.google.common.base.Preconditions;

public class AdvancedVerticalLinearLayout extends ViewGroup {
    /**
     * Pixel height at or below which optional children collapse. It is 0 when the attribute is
     * absent or the one-argument constructor is used, so by default only a zero height triggers
     * it.
     */
    private int spaceSavingThreshold;

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Only this subclass passes, which keeps the casts in onMeasure and onLayout valid; the
        // framework converts any other parameters through generateLayoutParams.
        return layoutParams instanceof AdvancedVerticalLinearLayout$LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return createLayoutParams(attributeSet);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return copyLayoutParams(layoutParams);
    }

    public AdvancedVerticalLinearLayout(Context context) {
        super(context);
    }

    public AdvancedVerticalLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AdvancedVerticalLinearLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AdvancedVerticalLinearLayout);
        this.spaceSavingThreshold = obtainStyledAttributes.getDimensionPixelSize(R.styleable.AdvancedVerticalLinearLayout_spaceSavingThreshold, 0);
        obtainStyledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float totalWeight = 0.0f;
        int usedHeight = 0;
        int childCount = getChildCount();
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // Both dimensions must be exact or checkState throws IllegalStateException.
        Preconditions.checkState(widthMode == View.MeasureSpec.EXACTLY);
        Preconditions.checkState(heightMode == View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Optional children collapse to zero height when the available height is at most the threshold.
        boolean saveSpace = height <= this.spaceSavingThreshold;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // Visibility 8 is View.GONE; gone children take no space and are skipped.
            if (child != null && child.getVisibility() != 8) {
                AdvancedVerticalLinearLayout$LayoutParams layoutParams = (AdvancedVerticalLinearLayout$LayoutParams) child.getLayoutParams();
                if (saveSpace && layoutParams.isOptional) {
                    // An exact zero height collapses an optional child, and it adds nothing to
                    // usedHeight or totalWeight.
                    measureChildWithMargins(child, widthMeasureSpec, 0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), 0);
                } else {
                    totalWeight += layoutParams.weight;
                    // Zero-height weighted children are measured only in the second pass, and here
                    // they add just their margins. Example: usedHeight 40 with margins 5 and 3
                    // becomes 48.
                    if (layoutParams.height == 0 && layoutParams.weight > 0.0f) {
                        usedHeight = Math.max(usedHeight, layoutParams.topMargin + usedHeight + layoutParams.bottomMargin);
                    } else {
                        // heightUsed is usedHeight minus the overlap only until a weighted child
                        // has been seen; after that it is 0, so later children are measured
                        // against the full height.
                        measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec,
                                totalWeight == 0.0f ? usedHeight - layoutParams.overlapWithPrevious : 0);
                        // Math.max stops usedHeight from shrinking when the overlap is larger than
                        // the child's height plus margins. Example: usedHeight 100, child 50,
                        // margins 4 and 6, overlap 10 gives 150.
                        usedHeight = Math.max(usedHeight,
                                child.getMeasuredHeight() + usedHeight + layoutParams.topMargin + layoutParams.bottomMargin
                                - layoutParams.overlapWithPrevious);
                    }
                }
            }
        }
        // This is negative when the fixed children overflow, which makes the shares negative and
        // shrinks the weighted children.
        int remainingHeight = height - (getPaddingTop() + getPaddingBottom() + usedHeight);
        if (remainingHeight != 0 && totalWeight > 0.0f) {
            for (int index = 0; index < childCount; index++) {
                View child = getChildAt(index);
                if (child.getVisibility() != 8) {
                    AdvancedVerticalLinearLayout$LayoutParams layoutParams = (AdvancedVerticalLinearLayout$LayoutParams) child.getLayoutParams();
                    // Skips the same optional children as the first pass, so the weights seen here
                    // add up to totalWeight.
                    if (!saveSpace || !layoutParams.isOptional) {
                        float weight = layoutParams.weight;
                        if (weight > 0.0f) {
                            // Taking away each share and weight as it goes gives the last weighted
                            // child whatever rounding left over. Example: 100 pixels over weights
                            // 1, 1 and 1 gives 33, then 33 of 67, then 34.
                            int share = (int) (remainingHeight * weight / totalWeight);
                            totalWeight -= weight;
                            remainingHeight -= share;
                            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                                    getPaddingLeft() + getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin,
                                    layoutParams.width);
                            if (layoutParams.height != 0) {
                                // A child that is already measured grows or shrinks by its share,
                                // with a floor of zero.
                                int childHeight = child.getMeasuredHeight() + share;
                                if (childHeight < 0) {
                                    childHeight = 0;
                                }
                                child.measure(childWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY));
                            } else {
                                child.measure(childWidthMeasureSpec,
                                        View.MeasureSpec.makeMeasureSpec(share > 0 ? share : 0, View.MeasureSpec.EXACTLY));
                            }
                        }
                    }
                }
            }
        }
        // The layout always takes the exact size it was given, whatever the children need.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int contentWidth = getRight() - getLeft() - paddingLeft - paddingRight;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child != null && child.getVisibility() != 8) {
                AdvancedVerticalLinearLayout$LayoutParams layoutParams = (AdvancedVerticalLinearLayout$LayoutParams) child.getLayoutParams();
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();
                // Centers the child in the content width, then shifts it by leftMargin minus
                // rightMargin. Example: content 300, child 200, paddingLeft 10, leftMargin 4 gives
                // 64.
                int childLeft = (contentWidth - measuredWidth) / 2 + paddingLeft + layoutParams.leftMargin - layoutParams.rightMargin;
                // A positive overlapWithPrevious moves the child up over the one before it.
                int top1 = childTop + (layoutParams.topMargin - layoutParams.overlapWithPrevious);
                child.layout(childLeft, top1, measuredWidth + childLeft, top1 + measuredHeight);
                childTop = layoutParams.bottomMargin + measuredHeight + top1;
            }
        }
    }

    protected AdvancedVerticalLinearLayout$LayoutParams createDefaultLayoutParams() {
        return new AdvancedVerticalLinearLayout$LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public AdvancedVerticalLinearLayout$LayoutParams createLayoutParams(AttributeSet attributeSet) {
        return new AdvancedVerticalLinearLayout$LayoutParams(getContext(), attributeSet);
    }

    protected AdvancedVerticalLinearLayout$LayoutParams copyLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new AdvancedVerticalLinearLayout$LayoutParams(layoutParams);
    }
}

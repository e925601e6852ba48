/*
 * Layout parameters for AdvancedVerticalLinearLayout children, which add an isOptional flag and an
 * overlapWithPrevious pixel offset to LinearLayout's width, height, margins and weight. Only the
 * attribute-set constructor reads these two values from XML; the other constructors leave them
 * false and 0.
 */
package com.facebook.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.R;

public class AdvancedVerticalLinearLayout$LayoutParams extends LinearLayout.LayoutParams {
    /**
     * Takes effect only while the parent's height is at or below its spaceSavingThreshold.
     */
    public boolean isOptional;
    public int overlapWithPrevious;

    public AdvancedVerticalLinearLayout$LayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AdvancedVerticalLinearLayout_Layout);
        this.isOptional = obtainStyledAttributes.getBoolean(R.styleable.AdvancedVerticalLinearLayout_Layout_layout_isOptional, false);
        this.overlapWithPrevious = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.AdvancedVerticalLinearLayout_Layout_layout_overlapWithPrevious, 0);
        obtainStyledAttributes.recycle();
    }

    public AdvancedVerticalLinearLayout$LayoutParams(int width, int height) {
        super(width, height);
    }

    public AdvancedVerticalLinearLayout$LayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}

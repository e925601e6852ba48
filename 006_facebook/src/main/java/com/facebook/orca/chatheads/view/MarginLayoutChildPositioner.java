/*
 * Lets code that moves a PositionableView place a view by editing its left and top layout margins.
 * The view's layout params must be MarginLayoutParams, or every call throws ClassCastException.
 */
package com.facebook.orca.chatheads.view;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.widget.PositionableView;

public class MarginLayoutChildPositioner implements PositionableView {
    private final View view;

    public MarginLayoutChildPositioner(View view) {
        this.view = view;
    }

    public float getX() {
        return ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).leftMargin;
    }

    @Override
    public void setX(float f) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
        // Fractions are cut toward zero, so setting 3.7 and reading back gives 3.
        layoutParams.leftMargin = (int) f;
        this.view.setLayoutParams(layoutParams);
    }

    public float getY() {
        return ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).topMargin;
    }

    @Override
    public void setY(float f) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.view.getLayoutParams();
        layoutParams.topMargin = (int) f;
        this.view.setLayoutParams(layoutParams);
    }
}

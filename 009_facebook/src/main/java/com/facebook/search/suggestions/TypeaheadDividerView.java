/*
 * Draws a thin horizontal line, inset by the suggestions padding on both sides, for separating
 * groups of typeahead rows.
 */
package com.facebook.search.suggestions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;

/**
 * A simple divider for separating groups of TypeaheadUnits.
 */
public class TypeaheadDividerView extends View {

    private Paint paint;
    private int padding;

    public TypeaheadDividerView(Context context) {
        super(context);
        init();
    }

    public TypeaheadDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TypeaheadDividerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this, so the color, stroke width and padding are read from
     * resources once, at construction.
     */
    private void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.fbui_bluegrey_5));
        paint.setStrokeWidth(
                getResources().getDimensionPixelSize(R.dimen.caspian_suggestion_group_divider_thickness));
        padding = getResources().getDimensionPixelSize(R.dimen.graph_search_suggestions_typeahead_padding_left_right);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        float x = padding;
        // The line is drawn at y = 2 from padding to width minus padding. For example, a width of
        // 300 with a padding of 12 gives a line from 12 to 288.
        canvas.drawLine(x, 2, getWidth() - padding, 2, paint);
    }
}

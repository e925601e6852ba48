/*
 * Shows one bar chart row: a label, and a bar whose layout weight is the item's share of the
 * total. The constructor inflates the layout and finds both views, which bind then updates.
 */
package com.facebook.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nonnull;

public class BarChartItemView extends CustomLinearLayout {
    private TextView label;
    private View bar;

    public BarChartItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.bar_chart_item);
        this.label = (TextView) getView(R.id.bar_chart_item_label);
        this.bar = getView(R.id.bar_chart_item_bar);
    }

    public void bind(@Nonnull BarChart.BarChartItem barChartItem, int total, int labelWidth) {
        this.label.setText(barChartItem.getLabel());
        this.label.setWidth(labelWidth);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.bar.getLayoutParams();
        // Example: count 3 of a total of 12 gives weight 0.25; a total of zero gives 0 rather than
        // dividing by zero.
        layoutParams.weight = total == 0 ? 0.0f : (float) barChartItem.getCount() / total;
        this.bar.setLayoutParams(layoutParams);
    }
}

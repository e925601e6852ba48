package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;

import com.facebook.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar chart: one row per item, its label and a bar as long as its share of the
 * total of all items.
 */
public class BarChart extends CustomLinearLayout {

  /**
   * A row of the chart.
   */
  public static class BarChartItem {
    private final String label;
    private final int count;

    public BarChartItem(String label, int count) {
      this.label = label;
      this.count = count;
    }

    public String getLabel() {
      return label;
    }

    public int getCount() {
      return count;
    }
  }

  private static final long BAR_ANIMATION_MS = 300;

  private final List<BarChartItem> items = new ArrayList<BarChartItem>();
  private boolean barAnimationEnabled;

  public BarChart(Context context) {
    this(context, null);
  }

  public BarChart(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BarChart(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setOrientation(VERTICAL);
  }

  public void clear() {
    items.clear();
    removeAllViews();
  }

  public void addItem(BarChartItem item) {
    items.add(item);
    rebind();
  }

  /**
   * Whether the bars grow from the start when items are added.
   */
  public void setBarAnimationEnabled(boolean enabled) {
    this.barAnimationEnabled = enabled;
  }

  private void rebind() {
    int total = 0;
    for (BarChartItem item : items) {
      total += item.getCount();
    }
    int labelWidth = getResources().getDimensionPixelSize(R.dimen.bar_chart_label_width);
    while (getChildCount() < items.size()) {
      BarChartItemView itemView = new BarChartItemView(getContext());
      // The bar's weight is its share of the total, so the row's weights add up to one.
      itemView.setWeightSum(1f);
      addView(itemView);
    }
    for (int i = 0; i < items.size(); i++) {
      BarChartItemView view = (BarChartItemView) getChildAt(i);
      view.bind(items.get(i), total, labelWidth);
      if (barAnimationEnabled) {
        ScaleAnimation grow = new ScaleAnimation(0f, 1f, 1f, 1f);
        grow.setDuration(BAR_ANIMATION_MS);
        view.findViewById(R.id.bar_chart_item_bar).startAnimation(grow);
      }
    }
  }
}

package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * An insights card: a title, a bar split into coloured segments in proportion to their values,
 * and one legend line per segment with its label and value.
 */
public class SegmentedBarInfoView extends LinearLayout {
  private final TextView titleView;
  private final LinearLayout barView;
  private final LinearLayout legendView;

  public SegmentedBarInfoView(Context context) {
    this(context, null);
  }

  public SegmentedBarInfoView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    titleView = new TextView(context);
    barView = new LinearLayout(context);
    barView.setOrientation(HORIZONTAL);
    legendView = new LinearLayout(context);
    legendView.setOrientation(VERTICAL);
    addView(titleView);
    addView(barView, new LayoutParams(
        LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.ad_interfaces_insights_bar_height)));
    addView(legendView);
  }

  public void setTitle(@Nullable CharSequence title) {
    titleView.setText(title);
  }

  public void clearSegments() {
    barView.removeAllViews();
    legendView.removeAllViews();
  }

  /**
   * Adds a segment of the bar; its width is its share of the sum of all values. A segment of
   * value 0 takes no width but keeps its legend line.
   */
  public void addSegment(CharSequence label, int value, int color) {
    View segment = new View(getContext());
    segment.setBackgroundColor(color);
    barView.addView(segment, new LayoutParams(0, LayoutParams.MATCH_PARENT, Math.max(value, 0)));
    TextView legendLine = new TextView(getContext());
    legendLine.setTextColor(color);
    legendLine.setText(getResources().getString(
        R.string.ad_interfaces_insights_legend, label, value));
    legendView.addView(legendLine);
  }

  public int getSegmentCount() {
    return barView.getChildCount();
  }
}
